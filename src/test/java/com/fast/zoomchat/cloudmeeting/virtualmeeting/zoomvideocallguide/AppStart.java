/*
 * Drives the real app under Robolectric from its launch intent through three screens, writing each
 * rendered window to a PNG. At each step it clicks a control, takes the intent that click started
 * from the shadow, and builds the next activity from that intent. The target directory must exist
 * for the files to be written.
 */
package com.fast.zoomchat.cloudmeeting.virtualmeeting.zoomvideocallguide;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start, not a test: launches the launcher activity under Robolectric as Android would, against
 * the app server at AppConfig.serverUrl, and goes splash, second splash, guide list, saving a PNG
 * of each screen under target/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Activity show(Intent intent, String name) throws Exception {
        // The activity class is resolved by name from the intent's component, so any screen the
        // app starts can be shown. setup runs the activity up to resumed and visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Advances the paused main looper by 7.1 seconds, more than the six seconds SplashTest
        // needs for the skip button to appear, so timed posts run before the snapshot.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(7100));
        View screen = activity.getWindow().getDecorView();
        // The bitmap size comes from the laid-out decor view. NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/" + name + ".png");
        return activity;
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = show(launch, "splash");
        // The terms box is left as it starts, which SplashTest shows is ticked, so skip leads to
        // the second splash.
        splash.findViewById(R.id.iv_skip).performClick();
        // getNextStartedActivity returns null if the click started nothing, and then show would
        // fail on the null intent.
        Activity secondSplash = show(shadowOf(splash).getNextStartedActivity(), "second-splash");
        secondSplash.findViewById(R.id.btn_start).performClick();
        show(shadowOf(secondSplash).getNextStartedActivity(), "guide-list");
    }
}
