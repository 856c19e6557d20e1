/*
 * Acts as a single shared entry point for billing calls (order, query, unsubscribe, init, version,
 * cache clearing) by forwarding each one to an IPurchase implementation. That implementation is
 * created by reflection the first time any of those calls runs. App info set before that moment is
 * kept in fields and handed over at creation; after it, setAppInfo forwards directly. The order
 * overloads all funnel into the eight-argument version.
 */
package mm.purchasesdk;

import android.content.Context;

import com.cmcc.security.CmccInterface;

import mm.purchasesdk.core.IPurchase;
import mm.purchasesdk.core.PurchaseCode;

public class Purchase {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static Purchase mPurchase;

	/**
	 * Stays null until initPurchase runs; setTimeout and enableCache do nothing while it is null.
	 */
	private IPurchase purchaseImpl = null;

	/**
	 * Kept here with appKey and appType so that initPurchase can pass them to an implementation
	 * created later.
	 */
	private String appId;
	private String appKey;
	private int appType;

	/**
	 * Only takes effect after an operation such as init or order has created the implementation;
	 * earlier calls are dropped and not replayed.
	 */
	public void setTimeout(int connectTimeout, int readTimeout) {
		if (purchaseImpl != null) {
			purchaseImpl.setTimeout(connectTimeout, readTimeout);
		}
	}

	public void enableCache(boolean enable) {
		if (purchaseImpl != null) {
			purchaseImpl.enableCache(enable);
		}
	}

	/**
	 * 设置appId和appKey
	 */
	public void setAppInfo(String appId, String appKey) {
		// appType defaults to 0.
		setAppInfo(appId, appKey, 0);
	}

	/**
	 * 设置appId和appKey
	 */
	public void setAppInfo(String appId, String appKey, int appType) {
		// cache the appId and appKey, for later use.
		this.appId = appId;
		this.appKey = appKey;
		this.appType = appType;

		// If the implementation does not exist yet, these values reach it later through
		// initPurchase.
		if (purchaseImpl != null) {
			purchaseImpl.setAppInfo(appId, appKey, appType);
		}
	}

	public static Purchase getInstance() {
		if (mPurchase == null) {
			mPurchase = new Purchase();
		}
		return mPurchase;
	}

	public String order(Context context, String paycode, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		// Defaults are sdkType 1, no id and no SMS confirmation.
		return order(context, paycode, 1, null, false, purchaseListener);
	}

	public String order(Context context, String paycode, int sdkType, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		return order(context, paycode, sdkType, null, false, purchaseListener);
	}

	public String order(Context context, String paycode, int sdkType, boolean hasSMSConfirm, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		return order(context, paycode, sdkType, null, hasSMSConfirm, purchaseListener);
	}

	public String order(Context context, String paycode, int sdkType, String id, boolean hasSMSConfirm, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException{
		// Both callback arguments default to null.
		return order(context, paycode, sdkType, id, hasSMSConfirm, purchaseListener, null,
				null);
	}
	public String order(Context context, String paycode, int sdkType, String id, boolean hasSMSConfirm, OnPurchaseListener purchaseListener, String callbackInfo,
			String callbackUrlType) throws IllegalAccessException, InstantiationException {
		// Reflection failures while creating the implementation propagate as the declared
		// exceptions.
		initPurchase(context);
		return purchaseImpl.order(context, paycode, sdkType, id, hasSMSConfirm, purchaseListener, callbackInfo, callbackUrlType);
	}

	public void query(Context context, String paycode, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		query(context, paycode, null, purchaseListener);
	}

	public void query(Context context, String paycode, String id, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		initPurchase(context);
		purchaseImpl.query(context, paycode, id, purchaseListener);
	}

	/**
	 * 退订功能
	 */
	public void unsubscribe(Context context, String paycode, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		initPurchase(context);
		purchaseImpl.unsubscribe(context, paycode, purchaseListener);
	}

	/**
	 * 初始化接口
	 * @param context 上下文
	 * @param purchaseListener 初始化回调接口
	 */
	public void init(Context context, OnPurchaseListener purchaseListener) throws IllegalAccessException, InstantiationException {
		initPurchase(context);
		purchaseImpl.init(context, purchaseListener);
	}

	public String getSDKVersion(Context context) throws IllegalAccessException, InstantiationException {
		initPurchase(context);
		return purchaseImpl.getSDKVersion(context);
	}

	/**
	 * Static and independent of the instance, so it works before any initialisation.
	 */
	public static String getReason(String reasonId) {
		return PurchaseCode.getReason(reasonId);
	}

	public static String getDescription(String reasonId) {
		return PurchaseCode.getDescription(reasonId);
	}

	public void clearCache(Context context) throws IllegalAccessException, InstantiationException {
		initPurchase(context);
		purchaseImpl.clearCache(context);
	}

	/**
	 * The early return means creation happens once, on whichever operation runs first.
	 */
	private void initPurchase(Context context) throws IllegalAccessException, InstantiationException {
		if (purchaseImpl != null) {
			return;
		}

		// newInstance needs an accessible no-argument constructor on the loaded class.
		purchaseImpl = (IPurchase) CmccInterface.getClass(context, decodeString("")).newInstance();
		// App info is pushed before initSo; if setAppInfo was never called, this passes nulls and
		// appType 0.
		purchaseImpl.setAppInfo(appId, appKey, appType);
		purchaseImpl.initSo(context);
	}

	// Decodes a string with a key made from the calling class and method name
	public static String decodeString(String pm){
		// Element 1 is the direct caller, so the key depends on where decodeString is called from,
		// and moving the call changes its result.
		StackTraceElement[] elements = new Exception().getStackTrace();
		String method = elements[1].getMethodName();
		method = elements[1].getClassName() + method;

		int x = method.length() - 1;
		int l = pm.length();
		char[] perchar = new char[l];
		// Characters are handled in pairs from the end, with both characters of a pair using the
		// same key character. For example, with an input length of 3 and a key length of 2, index
		// 2 uses key[1] with '@', index 1 uses key[1] with '_', then index 0 uses key[0] with '@'.
		for(int i = l - 1, j = x; i >= 0; i--){
			int t = pm.charAt(i)^method.charAt(j)^'@';
			perchar[i] = (char)t;
			// With an odd input length, this break leaves the first character combined with '@'
			// only.
			if(--i < 0)
				break;
			t = pm.charAt(i)^method.charAt(j)^'_';
			perchar[i] = (char)t;
			// The key index wraps back to its last character when it runs out, so inputs longer
			// than the key reuse it.
			if(--j < 0)
				j = x;
		}
		return new String(perchar);
	}
}
