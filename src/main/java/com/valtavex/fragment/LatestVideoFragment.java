/*
 * Shows the answer of the server's get_latest_videos method in a two-column grid, loaded anew each
 * time the fragment's view is created.
 */
package com.valtavex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtavex.cintasuciepisode.R;
import com.valtavex.util.VideoList;

/**
 * The latest videos, newest first.
 */
public class LatestVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Without a network, load does nothing, and the list stays empty with no message.
        new VideoList(rootView, "get_latest_videos").load();
        return rootView;
    }
}
