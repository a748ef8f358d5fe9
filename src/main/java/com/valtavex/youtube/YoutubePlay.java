/*
 * Fills the screen with a single WebView, turns on JavaScript for YouTube's embed player, and
 * loads the embed page for the given id with autoplay=1. The page itself then handles playback.
 */
package com.valtavex.youtube;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id is in extra "id", in YouTube's embedded player page.
 */
public class YoutubePlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing "id" extra is concatenated as the text null.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id") + "?autoplay=1");
    }
}
