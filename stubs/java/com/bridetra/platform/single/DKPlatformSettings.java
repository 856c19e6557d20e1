/* Stand-in for the bridetra DK SDK's settings: the SDK mode that init takes. */
package com.bridetra.platform.single;

public class DKPlatformSettings {
	public enum SdkMode { SDK_PAY }
}
