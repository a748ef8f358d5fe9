/*
 * An activity despite its name, filling its content with the answer of the server's
 * get_most_viewed_videos method.
 */
package com.valtavex.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavex.cintasuciepisode.R;
import com.valtavex.util.VideoList;

/**
 * The most viewed videos. HomeFragment starts it with startActivity, so it is an Activity.
 */
public class MostViewVideoFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        // android.R.id.content is the parent of the inflated layout, so VideoList finds the list
        // and progress bar inside it.
        new VideoList(findViewById(android.R.id.content), "get_most_viewed_videos").load();
    }
}
