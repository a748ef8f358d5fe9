// Stand-in for the ad networks' SDKs: shared switches, delayed callbacks.
package adnetwork;

import android.os.Handler;
import android.os.Looper;

public final class AdNetwork {
    public static boolean failLoads;
    public static String lastShown;

    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, 300);
    }
}
