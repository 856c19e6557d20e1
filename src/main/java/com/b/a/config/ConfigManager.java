/*
 * Keeps a process-wide list of enabled ad type codes parsed from a '#'-separated string and
 * answers whether a given code is in it. The one instance is built lazily and its constructor
 * applies an empty config, so with a non-null activity the list starts empty rather than null.
 */
package com.b.a.config;

import android.app.Activity;

import com.branefen.core.SdkHelper;

import java.util.ArrayList;

public final class ConfigManager
{
	private static ConfigManager instance = null;
	public static int initialState = 0;
	public static int readyState = 1;
	
	private ConfigManager(Activity paramActivity)
	{
		adTypes = null;
		applyConfig(paramActivity, "");
	}
	
	/**
	 * The activity matters only on the first call; later calls return the existing instance and
	 * ignore their argument.
	 */
	public static ConfigManager getInstance(Activity paramActivity)
	{
		if (instance == null)
		{
			instance = new ConfigManager(paramActivity);
		}
		return instance;
	}
	
	public ArrayList adTypes;

	/**
	 * Replaces adTypes only when both arguments are non-null; for example "0#2#x" yields [0, 2],
	 * because tokens other than "0", "1" and "2" are dropped.
	 */
	public final void applyConfig(Activity activity, String str)
	{
		SdkHelper.log("config="+str);
		if ((str != null) && (activity != null))
		{
			adTypes = new ArrayList();
			if (!"".equals(str))
			{
				String[] types = str.split("#");
				for (int i = 0; i < types.length; i++)
				{
					String ad =types[i];
					SdkHelper.log("adType:"+ad);
					if(ad.equals("0"))
					{
						SdkHelper.log("");
						adTypes.add(0);
					}
					else if(ad.equals("1"))
					{
						SdkHelper.log("");
						adTypes.add(1);
					}
					else if(ad.equals("2"))
					{
						SdkHelper.log("");
						adTypes.add(2);
					}
				}
			}
		}
	}
	
	
	public final boolean hasAdType(int type)
	{
		SdkHelper.log(type+"");
		if (adTypes != null)
			for (Object adType : adTypes)
			{
				// adTypes holds boxed Integers, so equals against the autoboxed argument compares
				// values.
				if (adType.equals(type))
					return true;
			}
		return false;
	}
}
