/*
 * Shows the details of one video and lets the user play, favourite or share it, paying for each
 * view with coins that a rewarded video ad refills. onCreate wires the views, picks a banner
 * network from Pengaturan.pengaturanIklan, and starts getVideoDetail with a Base64-encoded request
 * for the video id in Constant.LATEST_IDD. getVideoDetail parses the reply into mVideoList and
 * mVideoListRelated, then calls setResultSlider to fill the screen from the first item and record
 * it as recent. The menu handlers and setResultSlider share itemVideo, so favourite-add and share
 * do nothing until the detail has loaded. The coin count lives in the static koin field and is
 * mirrored to the "Mykoin" preferences on every change.
 */
package com.valtavex.cintasuciepisode;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtavex.adapter.RelatedAdapter;
import com.valtavex.favorite.DatabaseHelper;
import com.valtavex.favorite.RecentDatabaseHelper;
import com.valtavex.item.ItemMostView;
import com.valtavex.util.API;
import com.valtavex.util.Constant;
import com.valtavex.util.ItemOffsetDecoration;
import com.valtavex.util.JsonUtils;
import com.valtavex.youtube.YoutubePlay;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is its own rewarded-ad listener, so reward and load-failure callbacks land in the
 * overrides at the end of the class.
 */
public class ActivityVideoDetails extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Static, so the count survives across instances of this activity for the life of the process.
     * Each open subtracts 100 and each reward adds 300.
     */
    public static int koin = 300;
    Button expandButton;
    Button expandButtonLess;
    TextView text_show;
    ImageView imageViewPlay, imageViewVideo;
    TextView textViewTitle, textViewView;
    ProgressBar progressBar;
    WebView webViewDesc;
    JsonUtils jsonUtils;
    View home_view_2;
    ArrayList<ItemMostView> mVideoList, mVideoListRelated;
    ItemMostView itemVideo;
    LinearLayout linearLayoutMain, adLayout;
    RelatedAdapter relatedAdapter;
    RecyclerView recyclerViewRelatedVideo;
    Menu menu;
    DatabaseHelper databaseHelper;
    RecentDatabaseHelper recentDatabaseHelper;
    Toolbar toolbar;
    TextView text_time;
    TextView text_cat;
    /**
     * True when the screen was opened with the "isNotification" extra. It suppresses the banner
     * and changes Back to return to MainActivity.
     */
    boolean isNotification;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Created in onCreate, then loaded at once and again after every reward or failed load, so a
     * loaded ad is usually ready when the coin dialog asks for one.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdView adView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the up arrow is enabled only when the toolbar
        // was actually installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setTitleTextAppearance(this, R.style.RobotoTextViewStyle);
        jsonUtils = new JsonUtils(this);
        jsonUtils.forceRTLIfSupported(getWindow());

        mVideoList = new ArrayList<>();
        mVideoListRelated = new ArrayList<>();

        databaseHelper = new DatabaseHelper(this);
        recentDatabaseHelper = new RecentDatabaseHelper(this);

        webViewDesc = findViewById(R.id.web_desc);
        textViewTitle = findViewById(R.id.text);
        textViewView = findViewById(R.id.text_view);

        imageViewPlay = findViewById(R.id.image_play);
        imageViewVideo = findViewById(R.id.image);
        linearLayoutMain = findViewById(R.id.lay_main);
        text_time = findViewById(R.id.text_time);
        text_cat = findViewById(R.id.text_cat_name);

        progressBar = findViewById(R.id.progressBar);
        adLayout = findViewById(R.id.ad_view);

        recyclerViewRelatedVideo = findViewById(R.id.rv_most_video);
        recyclerViewRelatedVideo.setHasFixedSize(false);
        recyclerViewRelatedVideo.setNestedScrollingEnabled(false);
        // Related videos scroll sideways. Nested scrolling is off so the outer layout handles
        // vertical scrolling.
        recyclerViewRelatedVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerViewRelatedVideo.addItemDecoration(itemDecoration);

        home_view_2 = findViewById(R.id.home_view_2);
        // isRTL is a string resource compared as text, so only the exact value "true" selects the
        // right-side shadow.
        if (getResources().getString(R.string.isRTL).equals("true")) {
            home_view_2.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_right);
        } else {
            home_view_2.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_left);
        }

        isNotification = getIntent().getBooleanExtra("isNotification", false);
        if (!isNotification) {
            // "0" shows an AdMob banner, personalised or not depending on
            // JsonUtils.personalization_ad. "1" shows a Facebook banner through iklanfb. Any other
            // value shows no banner.
            if (Pengaturan.pengaturanIklan.equals("0")) {
                if (JsonUtils.personalization_ad) {
                    JsonUtils.showPersonalizedAds(adLayout, this);
                } else {
                    JsonUtils.showNonPersonalizedAds(adLayout, this);
                }
            } else if (Pengaturan.pengaturanIklan.equals("1")) {
                iklanfb();
            }
        }

        API api = new API();
        // The API object is serialised by Gson into the base request, and the method name and
        // video id are added on top. The whole object is then Base64-encoded as the request
        // payload.
        JsonObject json = (JsonObject) new Gson().toJsonTree(api);
        json.addProperty("method_name", "get_single_video");
        json.addProperty("video_id", Constant.LATEST_IDD);

        // Without a network no request is sent and no message is shown, so the layout stays as
        // inflated.
        if (JsonUtils.isNetworkAvailable(ActivityVideoDetails.this)) {
            new getVideoDetail(API.toBase64(json.toString())).execute(BuildConfig.server_url + "api.php");
        }

        this.text_show = findViewById(R.id.text_show);
        this.expandButton = findViewById(R.id.expandButton);
        this.expandButtonLess = findViewById(R.id.expandButtonLess);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load so the load-failure callback can retry.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        // Coins are charged only in the "0" ad mode. Starting from 300, the first three opens
        // leave 200, 100, then 0, and the third one raises the dialog because koin <= 0.
        if (Pengaturan.pengaturanIklan.equals("0")) {
            koin = koin - 100;
            SharedPreferences.Editor editor = getSharedPreferences("Mykoin", MODE_PRIVATE).edit();
            editor.putInt("koin", koin);
            editor.apply();
            if (koin <= 0) {
                // The dialog cannot be dismissed with Back, so the user must pick a button.
                // "Tidak" closes the screen.
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Dapatkan Koin")
                        .setCancelable(false)
                        .setMessage("Butuh Koin tuk Liat Video Lainnya, Liat video ads agar dpt Koin")
                        .setPositiveButton("Liat video ads", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // If no ad has loaded yet, the button only closes the dialog and
                                // the screen stays open without coins.
                                if (mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.show();
                                }
                            }

                        })
                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Called only from onPostExecute once mVideoList is non-empty, so index 0 always exists here.
     * Only the first parsed video drives the screen.
     */
    private void setResultSlider() {
        itemVideo = mVideoList.get(0);
        textViewTitle.setText(itemVideo.getVideoName());
        // total_views must parse as an int, because Integer.parseInt throws on any other text
        // before the view count reaches JsonUtils.Format.
        textViewView.setText(JsonUtils.Format(Integer.parseInt(itemVideo.getViewC())) + " (" + getResources().getString(R.string.views_text) + ")");
        webViewDesc.setBackgroundColor(Color.TRANSPARENT);
        webViewDesc.setFocusableInTouchMode(false);
        webViewDesc.setFocusable(false);

        WebSettings settings = webViewDesc.getSettings();
        settings.setDefaultFontSize(14);
        webViewDesc.getSettings().setDefaultTextEncodingName("UTF-8");

        settings.setJavaScriptEnabled(true);
        // The text direction of the HTML page follows the same isRTL resource, so the description
        // lays out like the rest of the screen.
        String htmlStart = "<html dir=" + (Boolean.parseBoolean(getResources().getString(R.string.isRTL)) ? "rtl" : "ltr") + ">";
        String mimeType = "text/html";
        String htmlContentInHead = "<head>" +
                "<style type=\"text/css\">" + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Medium_0.otf\")}" +
                "body," +
                "*" +
                " {" +
                "font-family: MyFont; " +
                "color:#6D6D6D; " +
                "font-size: 14px;" +
                "line-height:1.6}" +
                "img" +
                "{max-width:100%;height:auto; border-radius: 3px;}" +
                "</style>" +
                "</head>" +
                "</html>";
        String htmlDescription = "<div>" + itemVideo.getDescription() + "</div>";
        webViewDesc.loadDataWithBaseURL("", (htmlStart + htmlContentInHead + htmlDescription), mimeType, "utf-8", null);

        // The collapsed state shows the description as styled plain text. The expand buttons below
        // swap it for the full WebView rendering and back.
        text_show.setText(Html.fromHtml(itemVideo.getDescription()));
        text_cat.setText(itemVideo.getCategoryName());
        text_time.setText(itemVideo.getDuration());

        text_show.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.VISIBLE);

        // The two buttons toggle visibility in mirror image, so exactly one of text_show and
        // webViewDesc is shown at a time.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webViewDesc.setVisibility(View.VISIBLE);
                text_show.setVisibility(View.GONE);
                expandButton.setVisibility(View.GONE);
                expandButtonLess.setVisibility(View.VISIBLE);
            }
        });

        expandButtonLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webViewDesc.setVisibility(View.GONE);
                text_show.setVisibility(View.VISIBLE);
                expandButton.setVisibility(View.VISIBLE);
                expandButtonLess.setVisibility(View.GONE);
            }
        });

        // Local and server videos load the thumbnail URL from the server. YouTube videos build the
        // hqdefault thumbnail from the video id instead. Any other type leaves the image view
        // untouched.
        switch (itemVideo.getType()) {
            case "local":
                Picasso.get().load(itemVideo.getImageUrl()).placeholder(R.drawable.placeholder_big).into(imageViewVideo);
                break;
            case "server_url":
                Picasso.get().load(itemVideo.getImageUrl()).placeholder(R.drawable.placeholder_big).into(imageViewVideo);
                break;
            case "youtube":
                Picasso.get().load("http://img.youtube.com/vi/" + itemVideo.getVideoId() + "/hqdefault.jpg").placeholder(R.drawable.placeholder_big).into(imageViewVideo);
                break;
        }

        imageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local and server_url videos both open ActivityServerVideo with the video URL.
                // YouTube opens YoutubePlay with only the video id. Other types do nothing on tap.
                switch (itemVideo.getType()) {
                    case "local": {
                        Intent intent = new Intent(ActivityVideoDetails.this, ActivityServerVideo.class);
                        intent.putExtra("id", itemVideo.getVideoUrl());
                        intent.putExtra("title", itemVideo.getVideoName());
                        startActivity(intent);
                        break;
                    }
                    case "server_url": {
                        Intent intent = new Intent(ActivityVideoDetails.this, ActivityServerVideo.class);
                        intent.putExtra("id", itemVideo.getVideoUrl());
                        intent.putExtra("title", itemVideo.getVideoName());
                        startActivity(intent);
                        break;
                    }
                    case "youtube": {
                        Intent intent = new Intent(ActivityVideoDetails.this, YoutubePlay.class);
                        intent.putExtra("id", itemVideo.getVideoId());
                        startActivity(intent);
                        break;
                    }
                }
            }
        });

        // A video is written to the recent table only the first time, keyed by
        // Constant.LATEST_IDD, so reopening it adds no duplicate row. The columns mirror those
        // used for favourites.
        ContentValues values = new ContentValues();
        if (!recentDatabaseHelper.getFavouriteByIdRecent(Constant.LATEST_IDD)) {
            values.put("id", Constant.LATEST_IDD);
            values.put("title", itemVideo.getVideoName());
            values.put("image", itemVideo.getImageUrl());
            values.put("rate", itemVideo.getViewC());
            values.put("type", itemVideo.getType());
            values.put("playid", itemVideo.getVideoId());
            values.put("time", itemVideo.getDuration());
            values.put("cname", itemVideo.getCategoryName());
            recentDatabaseHelper.addFavouriteRecent("recentfavourite", values, null);
        }

        // The adapter is attached only after parsing, so the related list already holds its items.
        relatedAdapter = new RelatedAdapter(this, mVideoListRelated);
        recyclerViewRelatedVideo.setAdapter(relatedAdapter);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menuvideo, menu);
        // The menu is kept for later icon changes. Both isFavourite and the favourite toggle
        // assume the favourite action is item 0 of menuvideo.
        this.menu = menu;
        isFavourite();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_fav:
                ContentValues values = new ContentValues();
                // Removal works as soon as the menu exists, but adding needs itemVideo. A tap
                // before the detail has loaded therefore does nothing for a video that is not yet
                // a favourite.
                if (databaseHelper.getFavouriteById(Constant.LATEST_IDD)) {
                    databaseHelper.removeFavouriteById(Constant.LATEST_IDD);
                    menu.getItem(0).setIcon(R.drawable.ic_fav);
                    Toast.makeText(ActivityVideoDetails.this, getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                } else if (itemVideo != null) {
                    values.put("id", Constant.LATEST_IDD);
                    values.put("title", itemVideo.getVideoName());
                    values.put("image", itemVideo.getImageUrl());
                    values.put("rate", itemVideo.getViewC());
                    values.put("type", itemVideo.getType());
                    values.put("playid", itemVideo.getVideoId());
                    values.put("time", itemVideo.getDuration());
                    values.put("cname", itemVideo.getCategoryName());
                    databaseHelper.addFavourite("favourite", values, null);
                    menu.getItem(0).setIcon(R.drawable.ic_fav_hov);
                    Toast.makeText(ActivityVideoDetails.this, getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.menu_share:
                // Share is ignored until the detail has loaded. The text is title, video URL, then
                // the share message followed by the package name.
                if (itemVideo == null) {
                    break;
                }
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, itemVideo.getVideoName() + "\n" + itemVideo.getVideoUrl() + "\n" + getResources().getString(R.string.share_msg) + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void isFavourite() {
        // The icon reflects the stored state at menu creation; afterwards only the toggle in
        // onOptionsItemSelected updates it.
        if (databaseHelper.getFavouriteById(Constant.LATEST_IDD)) {
            menu.getItem(0).setIcon(R.drawable.ic_fav_hov);
        } else {
            menu.getItem(0).setIcon(R.drawable.ic_fav);
        }
    }

    @Override
    public void onBackPressed() {
        // From a notification there may be no screen beneath this one, so Back starts MainActivity
        // with CLEAR_TOP and closes this activity instead of just popping it.
        if (!isNotification) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(ActivityVideoDetails.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends the Base64 request on a background thread and parses the reply on the UI thread. It
     * touches the outer activity's views and lists directly.
     */
    private class getVideoDetail extends AsyncTask<String, Void, String> {

        String base64;

        private getVideoDetail(String base64) {
            this.base64 = base64;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The main layout stays hidden while loading, so the user sees only the progress bar.
            progressBar.setVisibility(View.VISIBLE);
            linearLayoutMain.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the api.php URL; the Base64 payload travels alongside it.
            return JsonUtils.getJSONString(params[0], this.base64);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressBar.setVisibility(View.GONE);
            linearLayoutMain.setVisibility(View.VISIBLE);
            // A null or empty reply shows the no-data toast and leaves the layout visible but
            // unfilled.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.no_data));
            } else {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Every object in HD_VIDEO is added to mVideoList and its "related" entries to
                    // mVideoListRelated, but only the first video is displayed.
                    JSONArray jsonArray = mainJson.getJSONArray("HD_VIDEO");
                    JSONObject objJson;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);

                        ItemMostView objItem = new ItemMostView();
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
                        mVideoList.add(objItem);
                        JSONArray jsonArrayRelated = objJson.getJSONArray("related");
                        JSONObject objJsonRelated;
                        if (jsonArrayRelated.length() != 0) {
                            for (int j = 0; j < jsonArrayRelated.length(); j++) {
                                objJsonRelated = jsonArrayRelated.getJSONObject(j);

                                ItemMostView objItemR = new ItemMostView();
                                objItemR.setId(objJsonRelated.getString("rel_vid"));
                                objItemR.setCategoryName(objJsonRelated.getString("category_name"));
                                objItemR.setVideoUrl(objJsonRelated.getString("video_url"));
                                objItemR.setVideoId(objJsonRelated.getString("video_id"));
                                objItemR.setVideoName(objJsonRelated.getString("video_title"));
                                objItemR.setDuration(objJsonRelated.getString("video_duration"));
                                objItemR.setImageUrl(objJsonRelated.getString("video_thumbnail_b"));
                                objItemR.setType(objJsonRelated.getString("video_type"));
                                objItemR.setViewC(objJsonRelated.getString("total_views"));
                                mVideoListRelated.add(objItemR);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mVideoList.isEmpty()) {
                    showToast(getString(R.string.no_data));
                } else {
                    setResultSlider();
                }
            }
        }
    }

    public void iklanfb() {
        // The Facebook banner is created in code and added to banner_container. Its listener
        // callbacks are empty, so load errors are ignored.
        adView = new AdView(this, Pengaturan.FAB_BANNER, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }

    private void loadRewardedVideoAd() {
        // Each call requests a fresh ad for Pengaturan.REWARDID; the result arrives through the
        // listener methods below.
        mRewardedVideoAd.loadAd(Pengaturan.REWARDID,
                new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // adView exists only when the Facebook banner was created, hence the null check. The
            // rewarded ad always exists after onCreate.
            adView.destroy();
        }
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // A reward adds 300 and saves it, so a count of 0 becomes 300, enough for three more
        // charged opens. The next ad is then requested so one is ready for the following dialog.
        koin = koin + 300;
        SharedPreferences.Editor editor = getSharedPreferences("Mykoin", MODE_PRIVATE).edit();
        editor.putInt("koin", koin);
        editor.apply();
        // Terima hadiah koin.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load is retried immediately, with no delay or limit on attempts.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
