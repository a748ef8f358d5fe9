/*
 * Shows the videos of one category by calling the server's get_category_videos method with cat_id
 * taken from Constant.CATEGORY_IDD.
 */
package com.valtavex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtavex.cintasuciepisode.R;
import com.valtavex.util.Constant;
import com.valtavex.util.VideoList;

/**
 * The videos of the category chosen on the home screen (Constant.CATEGORY_IDD).
 */
public class CategoryListVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // The id is read when the view is created, so it must be set before this fragment is
        // shown; changing it later does not reload the list.
        new VideoList(rootView, "get_category_videos").put("cat_id", Constant.CATEGORY_IDD).load();
        return rootView;
    }
}
