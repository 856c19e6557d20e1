/*
 * Shared helpers that start StandInServer with the default config answer and give tests an
 * activity already registered with SdkHelper. await lets tests wait for background threads while
 * still running main-looper work those threads post.
 */
package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.branefen.core.SdkHelper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

public final class TestSupport {
	/** the config server's answer: game type 2, both ways and the chooser */
	public static final String CONFIG = "{\"chinaMobile\":1,\"unicom\":0,\"telicom\":0,\"otherChargeType\":1,\"game\":2}";

	public static String startServer() throws IOException {
		return StandInServer.start(CONFIG);
	}

	/** Starts the stand-in server and an activity that is handed to SdkHelper, as the start does. */
	public static Activity startActivity() throws IOException {
		startServer();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkHelper.setActivity(activity);
		return activity;
	}

	/** Runs the main looper until the condition holds, for up to 30 seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked first, so one that already holds returns without sleeping.
		// Otherwise each round sleeps 100 ms and idles the looper, so posted callbacks can make
		// the condition true.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition still does not hold after the last round.
		assertTrue(condition.getAsBoolean());
	}
}
