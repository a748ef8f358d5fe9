/*
 * start creates the VideoServer only once per JVM and keeps it in the static field for every later
 * test. On each call it resets the proxy and registers Picasso's provider. useProxy sets only the
 * JVM's http proxy properties, so plain http requests go to the given local port.
 */
package com.valtavex.cintasuciepisode;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Paths;

import videoapi.VideoServer;

/**
 * What a phone gives the app, for the tests and RunApp: the video server stand-in, reached through
 * the JVM's proxy settings so the app keeps its URLs, and the manifest's content providers.
 */
public final class PhoneHost {

    private static VideoServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = VideoServer.start(Paths.get("stubs/server/videos.json"));
        }
        // The proxy is reset on every call because a test may have pointed it at another server.
        useProxy(server.port());
        Robolectric.setupContentProvider(PicassoProvider.class, "com.valtavex.cintasuciepisode.com.squareup.picasso");
    }

    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }
}
