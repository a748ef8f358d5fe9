/*
 * Launches the app the way a launcher would and captures the home screen it shows. run takes the
 * launch intent from the package manager and builds that activity. AsyncTask work keeps its
 * background executor here, so run sleeps and idles the main looper until the most-viewed list
 * gets an adapter. It then idles one more second, prints the visible texts with printTexts, and
 * draws the decor view into a bitmap.
 */
package com.valtavex.cintasuciepisode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric, the phone's stand-in, as a launcher does: `mvn test -Dtest=RunApp`.
 * Prints the home screen's visible texts and saves its picture as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        PhoneHost.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView mostViewed = activity.findViewById(R.id.rv_most_video);
        // Waits at most 100 rounds of 100 ms, about ten seconds, then goes on and captures
        // whatever is shown.
        for (int i = 0; i < 100 && mostViewed.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // The extra second lets the stubs' delayed ad callbacks and other posted work run before
        // the capture.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Native graphics mode makes draw produce real pixels. The size is the decor view's, set
        // by the w411dp-h891dp qualifiers.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // This fails if the target folder does not exist. PNG is lossless, so the quality value
        // 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/home.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
