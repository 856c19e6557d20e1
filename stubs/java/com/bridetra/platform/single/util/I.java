/* Stand-in for the bridetra DK SDK's download records: the download id of each package it fetched, 0 when none. */
package com.bridetra.platform.single.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class I {
	private static final I instance = new I();
	private final Map<String, Long> downloads = new HashMap<>();

	public static I a(Context context) {
		return instance;
	}

	public Long b(String packageName) {
		return downloads.getOrDefault(packageName, 0L);
	}

	/** Records a download, as the SDK does when it fetches a package. */
	public void record(String packageName, long downloadId) {
		downloads.put(packageName, downloadId);
	}
}
