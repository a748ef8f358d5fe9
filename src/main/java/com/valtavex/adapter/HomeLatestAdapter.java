/*
 * Shows the latest videos with the video row of HomeMostViewAdapter unchanged, including its tap
 * to details.
 */
package com.valtavex.adapter;

import android.content.Context;

import com.valtavex.item.ItemMostView;

import java.util.ArrayList;

public class HomeLatestAdapter extends HomeMostViewAdapter {

    public HomeLatestAdapter(Context context, ArrayList<ItemMostView> dataList) {
        super(context, dataList);
    }
}
