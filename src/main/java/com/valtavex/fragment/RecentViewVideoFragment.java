/*
 * Shows the recently viewed videos read from the local recentfavourite database, with no network
 * request.
 */
package com.valtavex.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavex.cintasuciepisode.R;
import com.valtavex.favorite.RecentDatabaseHelper;
import com.valtavex.util.VideoList;

/**
 * The videos recently opened in the details screen. HomeFragment starts it with startActivity,
 * so it is an Activity.
 */
public class RecentViewVideoFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        // The database read runs on the main thread before the list is shown, and an empty table
        // shows the no-data toast.
        VideoList.show(findViewById(android.R.id.content), new RecentDatabaseHelper(this).getFavouriteRecent());
    }
}
