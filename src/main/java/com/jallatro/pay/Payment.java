/*
 * Holds the order of the current pay as public fields, which BasePay.pay fills. It also has static
 * flags for the supported pay kinds and a helper for the install id.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.provider.Settings;

import com.branefen.core.SdkHelper;

public class Payment {
	public static boolean ydMGSupport = false;
	public static boolean ydMMSupport = false;
	public static boolean ltSupport = false;
	public static boolean dxSupport = false;
	public static boolean otherAlipaySupport = false;
	public static boolean otherWXSupport = false;
	public int money;
	public int payType;
	public String productId;
	public String payString;
	public PayCallback callback;
	public String CODE = "";
	public ProgressDialog mpDialog;

	public Payment(Activity context) {
	}

	/**
	 * mpDialog must be set before each call; the field is null afterwards.
	 */
	public void closeProgressDialog() {
		mpDialog.dismiss();
		mpDialog = null;
	}

	/** 本机安装的标识 (ANDROID_ID) */
	public static String getUserid() {
		// Reads SdkHelper's stored activity, so SdkHelper.setActivity must have run first.
		return Settings.Secure.getString(SdkHelper.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
