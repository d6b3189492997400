/*
 * Launches the app the way a user would under Robolectric and prints each screen it reaches with
 * its visible texts. The stub signaling server on port 18481 and the config server on port 18480,
 * which serves stubs/config.json, run for the whole launch. The test resolves the launcher
 * activity from the package manager and builds it, then runs the main looper for two seconds of
 * simulated time. If that activity started another one in the meantime, it builds that screen too
 * and prints it.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.ConfigServer;
import stubserver.SignalingServer;

/**
 * Starts the app as its user would, under Robolectric: the stub config and signaling servers run
 * on this machine, the app starts through MyApplication and the manifest's launcher activity, and
 * each screen it reaches is printed with the texts it shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        SignalingServer signaling = new SignalingServer(18481);
        signaling.open();
        // The config server is closed by try-with-resources, while the signaling server needs the
        // explicit stop in finally because it is opened outside the try.
        try (ConfigServer config = new ConfigServer(18480, Paths.get("stubs/config.json"))) {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The activity class comes from the launch intent's component, and setup drives it
            // through create, start and resume before its views are read.
            Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            print(screen);
            // Idling moves the simulated clock forward, so tasks posted with delays of up to two
            // seconds run here and may start the next activity.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            // Only one following screen is followed; anything that screen starts is not printed.
            if (next != null) {
                print(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
        } finally {
            signaling.stop();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Returning here skips a hidden view's whole subtree, so texts inside a hidden container
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped so that the output lists only texts that are actually shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
