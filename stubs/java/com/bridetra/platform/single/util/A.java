/* Stand-in for the bridetra DK SDK's logger. */
package com.bridetra.platform.single.util;

import android.util.Log;

public class A {
	private final String tag;

	private A(String tag) {
		this.tag = tag;
	}

	public static A a(String tag) {
		return new A(tag);
	}

	public void c(String message) {
		Log.d(tag, message);
	}
}
