/* Stand-in for the bridetra DK SDK's callback: each answer is a JSON string. */
package com.bridetra.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String response);
}
