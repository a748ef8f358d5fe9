/*
 * Loads one server method's video list into a list screen and shows it as a two-column grid. The
 * constructor starts the request JSON from API's fields plus method_name, put adds parameters, and
 * load sends the request Base64-encoded to api.php on a background thread. onPostExecute parses
 * the HD_VIDEO array on the main thread and passes the items to show, which
 * RecentViewVideoFragment also calls with items from the local database. Each instance can run
 * only once, since an AsyncTask can be executed only once.
 */
package com.valtavex.util;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtavex.adapter.HomeMostViewAdapter;
import com.valtavex.cintasuciepisode.BuildConfig;
import com.valtavex.cintasuciepisode.R;
import com.valtavex.item.ItemMostView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fills a list screen (R.layout.fragment_list) with the videos that one server method answers.
 */
public class VideoList extends AsyncTask<String, Void, String> {

    private final View rootView;
    private final JsonObject request;

    public VideoList(View rootView, String methodName) {
        this.rootView = rootView;
        // Gson turns API's fields into a JsonObject, so later properties join them in one object.
        request = (JsonObject) new Gson().toJsonTree(new API());
        request.addProperty("method_name", methodName);
    }

    public VideoList put(String name, String value) {
        request.addProperty(name, value);
        // Returns this so calls chain; a later put with the same name replaces the earlier value.
        return this;
    }

    public void load() {
        // With no network the task never runs, and the progress bar, the list and the no-data
        // toast all stay as they are.
        if (JsonUtils.isNetworkAvailable(rootView.getContext())) {
            // server_url is joined directly to api.php, so it must end with a slash.
            execute(BuildConfig.server_url + "api.php", API.toBase64(request.toString()));
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground, so the progress bar shows while the
        // request runs.
        rootView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(String... params) {
        return JsonUtils.getJSONString(params[0], params[1]);
    }

    @Override
    protected void onPostExecute(String result) {
        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        ArrayList<ItemMostView> list = new ArrayList<>();
        // A failed request gives null and an empty body gives "", and both end in an empty list
        // with the no-data toast.
        if (result != null && result.length() != 0) {
            try {
                JSONArray jsonArray = new JSONObject(result).getJSONArray("HD_VIDEO");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(parseVideo(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        show(rootView, list);
    }

    private static ItemMostView parseVideo(JSONObject objJson) throws JSONException {
        ItemMostView objItem = new ItemMostView();
        // getString throws on a missing key, so each item must carry every one of these fields.
        objItem.setId(objJson.getString("id"));
        objItem.setCategoryId(objJson.getString("cat_id"));
        objItem.setCategoryName(objJson.getString("category_name"));
        objItem.setVideoUrl(objJson.getString("video_url"));
        objItem.setVideoId(objJson.getString("video_id"));
        objItem.setVideoName(objJson.getString("video_title"));
        objItem.setDuration(objJson.getString("video_duration"));
        objItem.setDescription(objJson.getString("video_description"));
        objItem.setImageUrl(objJson.getString("video_thumbnail_b"));
        objItem.setType(objJson.getString("video_type"));
        objItem.setViewC(objJson.getString("total_views"));
        return objItem;
    }

    /**
     * Lists the videos in the screen's list, or shows the no-data toast when there are none.
     */
    public static void show(View rootView, ArrayList<ItemMostView> list) {
        // The toast does not end the method, and the list is still set up, empty.
        if (list.isEmpty()) {
            Toast.makeText(rootView.getContext(), R.string.no_data, Toast.LENGTH_LONG).show();
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
        // Each call adds one more decoration, and the offsets of all decorations add up.
        recyclerView.addItemDecoration(new ItemOffsetDecoration(rootView.getContext(), R.dimen.item_offset));
        // Rows use HomeMostViewAdapter, so a tap opens that video's details.
        recyclerView.setAdapter(new HomeMostViewAdapter(rootView.getContext(), list));
    }
}
