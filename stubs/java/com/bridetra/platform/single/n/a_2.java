/* Stand-in for the bridetra DK SDK's statistics reporter: keeps what it was told to report. */
package com.bridetra.platform.single.n;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	private static final a_2 instance = new a_2();
	public final List<String> reported = new ArrayList<>();

	public static a_2 a() {
		return instance;
	}

	public void a(String event, String label, String extra, int count) {
		reported.add(event);
	}
}
