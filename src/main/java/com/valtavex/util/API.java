/*
 * Builds the base of every server request: Gson turns this object into JSON that carries the app's
 * package name, and toBase64 encodes the finished JSON for sending.
 */
package com.valtavex.util;

import android.util.Base64;

import com.valtavex.cintasuciepisode.BuildConfig;

import java.nio.charset.StandardCharsets;

/**
 * The fields every request to the video server carries. Gson serializes this object and each
 * caller adds method_name and the method's parameters.
 */
public class API {

    /**
     * Gson reads this private field by reflection, so its name becomes the JSON key.
     */
    private String package_name = BuildConfig.APPLICATION_ID;

    public static String toBase64(String text) {
        // NO_WRAP keeps the encoded text on one line, with no newlines.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
