/*
 * Gathers helpers used across screens: a network check, a blocking form POST that returns the
 * server's text, a short view-count format, the layout direction switch, and AdMob banner loading.
 * getJSONString runs on the calling thread, so it must be called off the main thread, as VideoList
 * does from doInBackground. The two banner methods differ only in their AdRequest, where the
 * non-personalized one adds the npa extra.
 */
package com.valtavex.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valtavex.cintasuciepisode.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Scanner;

public class JsonUtils {

    // No consent has been given for personalized ads, so banners ask for non-personalized ones.
    public static boolean personalization_ad = false;

    private final Context context;

    public JsonUtils(Context context) {
        this.context = context;
    }

    public void forceRTLIfSupported(Window window) {
        // The resource string is compared exactly, so only the text "true" turns right-to-left on.
        if (context.getResources().getString(R.string.isRTL).equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * POSTs the Base64 request as the form field "data" and returns the answer's body, or null
     * when the request fails.
     */
    public static String getJSONString(String url, String base64) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                // Base64 text can contain +, / and =, so it is URL-encoded to survive as a form
                // value.
                out.write(("data=" + URLEncoder.encode(base64, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including redirects and other 2xx codes, ends with null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The \A delimiter matches only at the start of input, so one next() reads the
                // whole body; an empty body gives "" instead.
                return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shortens a view count: 950, 1.5K, 2.3M.
     */
    public static String Format(int number) {
        String[] suffix = {"", "K", "M", "B"};
        double value = number;
        int i = 0;
        // Divides by 1000 while the value is at least 1000 and a larger suffix is left; e.g.
        // 2345678 becomes 2345.678, then 2.345678 with suffix M.
        while (value >= 1000 && i < suffix.length - 1) {
            value = value / 1000;
            i++;
        }
        DecimalFormat format = new DecimalFormat("#.#");
        // Rounding down never shows more than the count: 1999 formats as 1.9K, not 2K.
        format.setRoundingMode(RoundingMode.DOWN);
        // At most one decimal is kept and a trailing zero is dropped, so 1000 gives 1K and 950
        // stays 950.
        return format.format(value) + suffix[i];
    }

    public static void showPersonalizedAds(LinearLayout linearLayout, Activity activity) {
        // A request with no extras, so AdMob serves its default, personalized ads.
        showBanner(linearLayout, activity, new AdRequest.Builder().build());
    }

    public static void showNonPersonalizedAds(LinearLayout linearLayout, Activity activity) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        showBanner(linearLayout, activity, new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    private static void showBanner(LinearLayout linearLayout, Activity activity, AdRequest adRequest) {
        // A new AdView is made on each call, so calling twice adds a second banner to the same
        // layout.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        linearLayout.addView(adView);
        adView.loadAd(adRequest);
    }
}
