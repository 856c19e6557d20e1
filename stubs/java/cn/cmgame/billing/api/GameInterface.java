/* Stand-in for the cmgame billing SDK's GameInterface: its exit asks in a plain confirm dialog. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

public class GameInterface {
	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/**
	 * Empty here, unlike the cmgame SDK's initializeApp, which initializes its billing.
	 */
	public static void initializeApp(Activity activity) {
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit()).show();
	}
}
