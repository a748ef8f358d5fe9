/*
 * Plays a video from a URL in a VideoView built in code, with no layout file. The title and the
 * URL both come from the starting Intent, a MediaController adds play, pause and seek controls,
 * and playback starts right after the URI is set.
 */
package com.valtavex.cintasuciepisode;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at the URL in extra "id"; extra "title" is the screen's title.
 */
public class ActivityServerVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("id")));
        videoView.start();
    }
}
