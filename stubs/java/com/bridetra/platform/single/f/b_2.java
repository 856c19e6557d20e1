/* Stand-in for the bridetra DK SDK's holder of the app context: null until DKPlatform.init. */
package com.bridetra.platform.single.f;

import android.content.Context;

public class b_2 {
	private static final b_2 instance = new b_2();
	private Context context;

	public static b_2 d() {
		return instance;
	}

	public Context f() {
		return context;
	}

	public void a(Context context) {
		this.context = context;
	}
}
