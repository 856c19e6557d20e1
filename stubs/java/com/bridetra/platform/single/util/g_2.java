/* Stand-in for the bridetra DK SDK's store of statistics kept until the SDK is ready. */
package com.bridetra.platform.single.util;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
	public static final List<String> kept = new ArrayList<>();

	public static void g(String event) {
		kept.add(event);
	}
}
