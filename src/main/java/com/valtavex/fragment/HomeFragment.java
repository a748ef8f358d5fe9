/*
 * Builds the home screen of a video app: a timed auto-scrolling slider of featured videos,
 * horizontal rows of most-viewed, latest, recent and category items, and navigation buttons.
 * onCreateView wires the views and ad objects, then starts HomeSlider, which posts an encoded
 * request, parses the reply into four lists and calls setResultSlider to attach adapters. The
 * slider pages read their items from the static Constant.mList, which setResultSlider fills, and
 * autoPlay then moves through them. The recent row is rebuilt from the local database on every
 * onResume. Category and slider clicks share one click counter that decides when an interstitial
 * ad runs before the next screen opens.
 */
package com.valtavex.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtavex.adapter.HomeCatAdapter;
import com.valtavex.adapter.HomeLatestAdapter;
import com.valtavex.adapter.HomeMostViewAdapter;
import com.valtavex.adapter.HomeRecentAdapter;
import com.valtavex.cintasuciepisode.ActivityVideoDetails;
import com.valtavex.cintasuciepisode.BuildConfig;
import com.valtavex.cintasuciepisode.MainActivity;
import com.valtavex.cintasuciepisode.Pengaturan;
import com.valtavex.cintasuciepisode.R;
import com.valtavex.favorite.RecentDatabaseHelper;
import com.valtavex.item.ItemCategory;
import com.valtavex.item.ItemMostView;
import com.valtavex.util.API;
import com.valtavex.util.Constant;
import com.valtavex.util.EnchantedViewPager;
import com.valtavex.util.ItemOffsetDecoration;
import com.valtavex.util.JsonUtils;
import com.valtavex.util.RecyclerTouchListener;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lists and adapters are created per view in onCreateView and filled once per server reply;
 * static Constant fields carry the user's choice to the screens that are opened.
 */
public class HomeFragment extends Fragment {

    /**
     * Stays null until the reply has at least one featured video, and autoPlay stops its loop
     * while it is null.
     */
    CustomViewPagerAdapter mAdapter;
    /**
     * Grows by one on each auto-scroll tick and is reduced modulo the page count, so the slider
     * wraps from the last page back to the first.
     */
    int currentCount = 0;
    ProgressBar mProgressBar;
    ScrollView mScrollView;
    Button  btnLatest,btnMost,btnRecent;
    EnchantedViewPager mViewPager;
    CircleIndicator circleIndicator;
    RecyclerView recyclerViewMostVideo, recyclerViewLatestVideo, recyclerViewRecentVideo, recyclerViewCatVideo;

    HomeMostViewAdapter homeMostViewAdapter;
    HomeLatestAdapter homeLatestAdapter;
    HomeRecentAdapter homeRecentAdapter;
    ItemCategory itemCategory;
    HomeCatAdapter homeCatAdapter;
    /**
     * Filled only by HomeSlider.onPostExecute, except mRecentList, which onResume replaces with
     * the database rows.
     */
    ArrayList<ItemMostView> mSliderList,mMostViewList,mLatestList,mRecentList;
    ArrayList<ItemCategory> mCatList;
    private FragmentManager fragmentManager;
    RecentDatabaseHelper recentDatabaseHelper;
    LinearLayout lay_recent;
    View home_view_1,home_view_2,home_view_3;
    /**
     * Used only when Pengaturan.pengaturanIklan is "1"; it is loaded once here and loaded again
     * after any slider click that finds no ad ready.
     */
    private InterstitialAd interstitialAdfb;

    //dynemic admob
    private int AD_COUNT = 0;
    /**
     * A new instance is built each time the shared AD_COUNT reaches the Constant.SAVE_ADS_CLICK
     * threshold, so the listener code always refers to the ad of the latest threshold click.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitial; //deklarasi admob interstitial ad

    /**
     * Every list and the database helper are created here before any callback can use them;
     * onResume runs after this method, so recentDatabaseHelper is already set when it reads the
     * recent rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mSliderList = new ArrayList<>();
        mMostViewList = new ArrayList<>();
        mLatestList = new ArrayList<>();
        mCatList = new ArrayList<>();
        mRecentList = new ArrayList<>();
        recentDatabaseHelper = new RecentDatabaseHelper(getActivity());

        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.menu_home));

        // Kept so the click handlers can start transactions on the activity's container after this
        // method has returned.
        fragmentManager = requireActivity().getSupportFragmentManager();

        mProgressBar = rootView.findViewById(R.id.progressBar);
        mScrollView = rootView.findViewById(R.id.scrollView);

        mViewPager = rootView.findViewById(R.id.viewPager);
        circleIndicator = rootView.findViewById(R.id.indicator_unselected_background);

        recyclerViewMostVideo = rootView.findViewById(R.id.rv_most_video);
        recyclerViewLatestVideo = rootView.findViewById(R.id.rv_latest_video);
        recyclerViewRecentVideo = rootView.findViewById(R.id.rv_recent_video);
        recyclerViewCatVideo = rootView.findViewById(R.id.rv_cat_video);

        btnMost = rootView.findViewById(R.id.btn_most_video);
        btnLatest = rootView.findViewById(R.id.btn_latest_video);
        btnRecent = rootView.findViewById(R.id.btn_recent_video);

        lay_recent = rootView.findViewById(R.id.lay_recent);

        // Each row scrolls sideways inside the outer ScrollView, so nested scrolling is turned off
        // and the outer view handles vertical swipes.
        recyclerViewMostVideo.setHasFixedSize(false);
        recyclerViewMostVideo.setNestedScrollingEnabled(false);
        recyclerViewMostVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // One decoration object is shared by all four rows, which gives them the same item_offset
        // spacing.
        RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(requireActivity(), R.dimen.item_offset);
        recyclerViewMostVideo.addItemDecoration(itemDecoration);

        recyclerViewLatestVideo.setHasFixedSize(false);
        recyclerViewLatestVideo.setNestedScrollingEnabled(false);
        recyclerViewLatestVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewLatestVideo.addItemDecoration(itemDecoration);

        recyclerViewRecentVideo.setHasFixedSize(false);
        recyclerViewRecentVideo.setNestedScrollingEnabled(false);
        recyclerViewRecentVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewRecentVideo.addItemDecoration(itemDecoration);

        recyclerViewCatVideo.setHasFixedSize(false);
        recyclerViewCatVideo.setNestedScrollingEnabled(false);
        recyclerViewCatVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerViewCatVideo.addItemDecoration(itemDecoration);

        home_view_1 = rootView.findViewById(R.id.home_view_1);
        home_view_2 = rootView.findViewById(R.id.home_view_2);
        home_view_3 = rootView.findViewById(R.id.home_view_3);

        // The isRTL string resource chooses which side the fade gradient sits on; for example
        // "true" gives all three shadow views the right-hand drawable.
        if (requireActivity().getResources().getString(R.string.isRTL).equals("true")) {
            home_view_1.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_right);
            home_view_2.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_right);
            home_view_3.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_right);
        } else {
            home_view_1.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_left);
            home_view_2.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_left);
            home_view_3.setBackgroundResource(R.drawable.bg_gradient_home_shadow_white_left);
        }

    //start app
        StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", true);

        //FB
        interstitialAdfb = new InterstitialAd(getContext(), Pengaturan.FAB_INTER);

        // Every callback is empty, so this ad's only effect is the isAdLoaded check and the show
        // call in the slider click handler.
        interstitialAdfb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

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
        //load the ad
        interstitialAdfb.loadAd();

        // Opens the latest list by hiding this fragment and adding the new one on top of it; no
        // back-stack entry is recorded, unlike the category path.
        btnLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) requireActivity()).highLightNavigation(2);
                // Index 2 is the navigation item that highlightNavigation marks so the menu
                // matches the opened screen.
                Fragment mFragment = new LatestVideoFragment();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                mFragmentTransaction.hide(HomeFragment.this);
                mFragmentTransaction.add(R.id.Container, mFragment, getString(R.string.menu_latest)).commit();
                ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.menu_latest));
            }
        });

        btnMost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), MostViewVideoFragment.class));
            }
        });

        btnRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), RecentViewVideoFragment.class));
            }
        });

        // Gson turns a new API object into a JSON tree and method_name selects the home data;
        // API.toBase64 encodes the whole JSON text before HomeSlider sends it.
        JsonObject paramObject = (JsonObject) new Gson().toJsonTree(new API());
        paramObject.addProperty("method_name", "get_home_videos");
        // With no network the task is never started, so the lists stay empty and no adapters or
        // slider are set up.
        if (JsonUtils.isNetworkAvailable(requireActivity())) {
            new HomeSlider(API.toBase64(paramObject.toString())).execute(BuildConfig.server_url + "api.php");
        }

        // Configures the EnchantedViewPager's page look, with scaling on and the alpha effect
        // removed, before any adapter exists.
        mViewPager.useScale();
        mViewPager.removeAlpha();

        return rootView;
    }

    /**
     * Called only from onPostExecute once the lists are filled; each adapter is attached only
     * while the fragment still has an activity, because the reply can arrive after it has been
     * detached.
     */
    private void setResultSlider() {
        // An empty featured list skips the slider, Constant.mList and autoPlay, while the other
        // rows are still attached.
        if (!mSliderList.isEmpty() && getActivity() != null) {

            // The pager adapter reads this static list, not mSliderList, so it must be set before
            // the adapter is created.
            Constant.mList = mSliderList;

            mAdapter = new CustomViewPagerAdapter();
            mViewPager.setAdapter(mAdapter);
            circleIndicator.setViewPager(mViewPager);

            autoPlay(mViewPager);
        }

        if (getActivity() != null) {
            homeMostViewAdapter = new HomeMostViewAdapter(getActivity(), mMostViewList);
            recyclerViewMostVideo.setAdapter(homeMostViewAdapter);
        }

        if (getActivity() != null) {
            homeLatestAdapter = new HomeLatestAdapter(getActivity(), mLatestList);
            recyclerViewLatestVideo.setAdapter(homeLatestAdapter);
        }

        if (getActivity() != null) {
            homeCatAdapter = new HomeCatAdapter(getActivity(), mCatList);
            recyclerViewCatVideo.setAdapter(homeCatAdapter);
        }

        // Clicks go through a touch listener on the whole row rather than through HomeCatAdapter,
        // and the position picks the item from mCatList.
        recyclerViewCatVideo.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerViewCatVideo, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The chosen category's id, name and position are stored in Constant statics
                // before the transaction that opens the category list.
                itemCategory = mCatList.get(position);
                Constant.CATEGORY_IDD = itemCategory.getCategoryId();
                Constant.CATEGORY_TITLEE = itemCategory.getCategoryName();
                Constant.POS_ID = position;

                // With ads on, each click adds one to AD_COUNT; for example with SAVE_ADS_CLICK
                // "3", clicks one and two open the list at once and click three resets the count
                // to 0 and loads an ad first.
                if (Constant.SAVE_ADS_FULL_ON_OFF.equals("true")) {
                    AD_COUNT = AD_COUNT + 1;
                    // AD_COUNT is shared with the slider clicks, so clicks on both parts of the
                    // screen count toward the same threshold.
                    if (AD_COUNT == Integer.parseInt(Constant.SAVE_ADS_CLICK)) {
                        AD_COUNT = 0;
                        mInterstitial = new com.google.android.gms.ads.InterstitialAd(requireActivity());
                        mInterstitial.setAdUnitId(Constant.SAVE_ADS_FULL_ID);
                        AdRequest adRequest;
                        // When personalization is off, the AdMob "npa" extra set to "1" asks for
                        // non-personalized ads.
                        if (JsonUtils.personalization_ad) {
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder()
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                    .build();
                        }
                        // The category screen does not open here; it opens later in onAdClosed or
                        // onAdFailedToLoad, once the ad has either been seen or has failed.
                        mInterstitial.loadAd(adRequest);
                        // Shows the ad as soon as it finishes loading, so the user sees it
                        // directly after the threshold click.
                        mInterstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                if (mInterstitial.isLoaded()) {
                                    mInterstitial.show();
                                }
                            }

                            // Hides home and adds the category list with a back-stack entry named
                            // after the category, so Back returns to the home screen.
                            @Override
                            public void onAdClosed() {
                                Fragment mFragment = new CategoryListVideoFragment();
                                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                                mFragmentTransaction.hide(HomeFragment.this);
                                mFragmentTransaction.add(R.id.Container, mFragment, Constant.CATEGORY_TITLEE);
                                mFragmentTransaction.addToBackStack(Constant.CATEGORY_TITLEE);
                                mFragmentTransaction.commit();
                                ((MainActivity) requireActivity()).setToolbarTitle(Constant.CATEGORY_TITLEE);
                            }

                            // When AdMob fails, a StartApp ad is shown and the category list still
                            // opens, so the click is not lost.
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                StartAppAd.showAd(getActivity());
                                Fragment mFragment = new CategoryListVideoFragment();
                                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                                mFragmentTransaction.hide(HomeFragment.this);
                                mFragmentTransaction.add(R.id.Container, mFragment, Constant.CATEGORY_TITLEE);
                                mFragmentTransaction.addToBackStack(Constant.CATEGORY_TITLEE);
                                mFragmentTransaction.commit();
                                ((MainActivity) requireActivity()).setToolbarTitle(Constant.CATEGORY_TITLEE);
                            }
                        });
                    } else {
                        // The click was below the threshold, so the category list opens with no
                        // ad.
                        Fragment mFragment = new CategoryListVideoFragment();
                        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                        mFragmentTransaction.hide(HomeFragment.this);
                        mFragmentTransaction.add(R.id.Container, mFragment, Constant.CATEGORY_TITLEE);
                        mFragmentTransaction.addToBackStack(Constant.CATEGORY_TITLEE);
                        mFragmentTransaction.commit();
                        ((MainActivity) requireActivity()).setToolbarTitle(Constant.CATEGORY_TITLEE);
                    }
                } else {
                    // Ads are switched off by SAVE_ADS_FULL_ON_OFF, so every click opens the
                    // category list at once.
                    Fragment mFragment = new CategoryListVideoFragment();
                    FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                    mFragmentTransaction.hide(HomeFragment.this);
                    mFragmentTransaction.add(R.id.Container, mFragment, Constant.CATEGORY_TITLEE);
                    mFragmentTransaction.addToBackStack(Constant.CATEGORY_TITLEE);
                    mFragmentTransaction.commit();
                    ((MainActivity) requireActivity()).setToolbarTitle(Constant.CATEGORY_TITLEE);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Used for the no-data notice when the server reply is empty.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Each run schedules the next one 2.5 seconds later, so the first move lands on page 0 and the
     * slider then advances once per tick.
     */
    private void autoPlay(final ViewPager viewPager) {
        viewPager.postDelayed(new Runnable() {
            public void run() {
                try {
                    // The loop ends when the adapter is null or has no pages, because autoPlay is
                    // then not called again.
                    if (mAdapter != null && viewPager.getAdapter().getCount() > 0) {
                        // With 3 slides, currentCount values 0, 1, 2, 3 give pages 0, 1, 2, 0.
                        int pos = currentCount % mAdapter.getCount();
                        currentCount++;
                        viewPager.setCurrentItem(pos);
                        autoPlay(viewPager);
                    }
                } catch (Exception e) {
                    // An exception is logged and stops the loop, since autoPlay is not scheduled
                    // again from this path.
                    Log.e("TAG", "auto scroll pager error.", e);
                }
            }
        }, 2500);
    }

    /**
     * Rereads the recent rows each time the screen comes back, so videos watched elsewhere appear
     * without a new server request, and resets the toolbar title that other screens change.
     */
    @Override
    public void onResume() {
        super.onResume();

        mRecentList = recentDatabaseHelper.getFavouriteRecent();
        displayDataRecent();
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.menu_home));
    }

    /**
     * The adapter is replaced on every call, so the row always shows the list just read from the
     * database.
     */
    private void displayDataRecent() {
        // The section needs at least two entries; with one or none it is GONE, though the adapter
        // is still attached.
        if (mRecentList.size() >= 2) {
            lay_recent.setVisibility(View.VISIBLE);
        } else {
            lay_recent.setVisibility(View.GONE);
        }
        homeRecentAdapter = new HomeRecentAdapter(getActivity(), mRecentList);
        recyclerViewRecentVideo.setAdapter(homeRecentAdapter);
    }

    /**
     * Runs the home request off the main thread; onPreExecute and onPostExecute switch the
     * progress bar and content on the main thread around it.
     */
    private class HomeSlider extends AsyncTask<String, Void, String> {

        /**
         * The already encoded request body, passed to JsonUtils.getJSONString together with the
         * URL.
         */
        String base64;

        private HomeSlider(String base64) {
            this.base64 = base64;
        }

        /**
         * The content stays hidden until the reply arrives so half-empty rows are not shown.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }

        /**
         * urls[0] is the server URL built in onCreateView; the raw reply text or null goes to
         * onPostExecute.
         */
        protected String doInBackground(String... urls) {
            return JsonUtils.getJSONString(urls[0], base64);
        }

        /**
         * The progress bar is hidden and the content shown again whatever the reply contains.
         */
        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // A null or empty response shows the no-data toast, while the fragment is attached, and
            // skips setResultSlider, so no adapters are attached.
            if (json != null && json.length() != 0) {
                // All four arrays sit under the HD_VIDEO object, and a missing key or field throws
                // JSONException, which ends parsing at that point.
                try {
                    JSONObject mainJson = new JSONObject(json);
                    JSONObject jsonObj = mainJson.getJSONObject("HD_VIDEO");

                    // Featured, most-viewed and latest entries use the same video fields and all
                    // become ItemMostView items, each in its own list.
                    JSONArray jsonArrayFeatured = jsonObj.getJSONArray("featured_videos");
                    for (int i = 0; i < jsonArrayFeatured.length(); i++) {

                        JSONObject objJson = jsonArrayFeatured.getJSONObject(i);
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
                        mSliderList.add(objItem);
                    }

                    JSONArray jsonArrayMostViewed = jsonObj.getJSONArray("most_viewed");
                    for (int i = 0; i < jsonArrayMostViewed.length(); i++) {
                        JSONObject objJson = jsonArrayMostViewed.getJSONObject(i);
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
                        mMostViewList.add(objItem);
                    }

                    JSONArray jsonArrayLatest = jsonObj.getJSONArray("latest_video");
                    for (int i = 0; i < jsonArrayLatest.length(); i++) {
                        JSONObject objJson = jsonArrayLatest.getJSONObject(i);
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
                        mLatestList.add(objItem);
                    }

                    // Categories use cid for the id field, unlike the video entries, which use
                    // cat_id.
                    JSONArray jsonArrayCategory = jsonObj.getJSONArray("all_video_cat");
                    for (int i = 0; i < jsonArrayCategory.length(); i++) {
                        JSONObject objJson = jsonArrayCategory.getJSONObject(i);
                        ItemCategory objItem = new ItemCategory();
                        objItem.setCategoryName(objJson.getString("category_name"));
                        objItem.setCategoryId(objJson.getString("cid"));
                        objItem.setCategoryImageUrl(objJson.getString("category_image"));
                        mCatList.add(objItem);
                    }

                } catch (JSONException e) {
                    // After a parse error the lists keep whatever was added before the failing
                    // field and setResultSlider still runs with those partial lists.
                    e.printStackTrace();
                }
                // Runs on every non-empty reply, so adapters are attached even when parsing
                // stopped early.
                setResultSlider();
            } else if (getActivity() != null) {
                showToast(getString(R.string.no_data));
            }
        }
    }

    /**
     * Builds slider pages on demand from Constant.mList; the page view itself is the key object
     * that ViewPager passes back to isViewFromObject and destroyItem.
     */
    private class CustomViewPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        /**
         * requireActivity is safe here only because setResultSlider creates the adapter after
         * checking getActivity for null.
         */
        CustomViewPagerAdapter() {
            inflater = requireActivity().getLayoutInflater();
        }

        /**
         * Reads the static list each time, so the count follows whatever Constant.mList holds at
         * that moment.
         */
        @Override
        public int getCount() {
            return Constant.mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }

        /**
         * Inflates one page, fills it from the item at that position and adds it to the container;
         * ViewPager calls this only for pages near the current one.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            View imageLayout = inflater.inflate(R.layout.row_slider_item, container, false);

            ImageView mImageView = imageLayout.findViewById(R.id.image);
            TextView text = imageLayout.findViewById(R.id.text);
            TextView textCategory = imageLayout.findViewById(R.id.text_category);
            LinearLayout rootLayout = imageLayout.findViewById(R.id.rootLayout);
            TextView textTime = imageLayout.findViewById(R.id.text_time);
            TextView textView = imageLayout.findViewById(R.id.text_view);

            // The item is held as final so the click listener below uses the same item the page
            // was built from.
            final ItemMostView itemSlider = Constant.mList.get(position);

            text.setText(itemSlider.getVideoName());
            // total_views arrives as a string and is parsed to an int before JsonUtils.Format
            // renders it next to the views label.
            textView.setText(JsonUtils.Format(Integer.parseInt(itemSlider.getViewC())) + " " + getResources().getString(R.string.views_text));
            textCategory.setText(itemSlider.getCategoryName());
            textTime.setText(itemSlider.getDuration());

            // local and server_url items load their own image URL; youtube items build a thumbnail
            // URL from the video id; any other type leaves the image empty.
            if (itemSlider.getType().equals("local")) {
                Picasso.get().load(itemSlider.getImageUrl()).into(mImageView);
            } else if (itemSlider.getType().equals("server_url")) {
                Picasso.get().load(itemSlider.getImageUrl()).into(mImageView);
            } else if (itemSlider.getType().equals("youtube")) {
                String img_url = "http://img.youtube.com/vi/" + itemSlider.getVideoId() + "/hqdefault.jpg";
                Picasso.get().load(img_url).into(mImageView);
            }

            // Tags each page with a string ending in its position, for example
            // ENCHANTED_VIEWPAGER_POSITION2 for the third slide.
            imageLayout.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);

            // Stores the slide's video id in Constant.LATEST_IDD before any path that opens the
            // video details screen.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Constant.LATEST_IDD = itemSlider.getId();

                    // pengaturanIklan chooses the ad network: "0" takes the AdMob counter path,
                    // "1" the Facebook path, and any other value stores the id without opening
                    // anything.
                    if (Pengaturan.pengaturanIklan.equals("0")) {
                        if (Constant.SAVE_ADS_FULL_ON_OFF.equals("true")) {
                            AD_COUNT = AD_COUNT + 1;
                            // This is the same AD_COUNT threshold as the category clicks, so a
                            // slider click can be the one that triggers an ad after earlier
                            // category clicks.
                            if (AD_COUNT == Integer.parseInt(Constant.SAVE_ADS_CLICK)) {
                                AD_COUNT = 0;
                                mInterstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
                                mInterstitial.setAdUnitId(Constant.SAVE_ADS_FULL_ID);
                                AdRequest adRequest;
                                if (JsonUtils.personalization_ad) {
                                    adRequest = new AdRequest.Builder().build();
                                } else {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    adRequest = new AdRequest.Builder()
                                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                            .build();
                                }
                                mInterstitial.loadAd(adRequest);
                                // As in the category path, the details screen opens from
                                // onAdClosed, or from onAdFailedToLoad after a StartApp ad, rather
                                // than from the click itself.
                                mInterstitial.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        if (mInterstitial.isLoaded()) {
                                            mInterstitial.show();
                                        }
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getActivity(), ActivityVideoDetails.class));
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        StartAppAd.showAd(getActivity());
                                        startActivity(new Intent(getActivity(), ActivityVideoDetails.class));
                                    }
                                });
                            } else {
                                startActivity(new Intent(getActivity(), ActivityVideoDetails.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), ActivityVideoDetails.class));
                        }
                    } else if (Pengaturan.pengaturanIklan.equals("1")) {
                        // Either branch opens the details screen; when no Facebook ad is ready, a
                        // new load starts so a later click can show one.
                        if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()){
                            /*Start next Navigation Screen*/
                            startActivity(new Intent(getContext(), ActivityVideoDetails.class));
                            /* Showing Facebook Interstitial Ad*/
                            interstitialAdfb.show();
                        }else{
                            /*Start next Navigation Screen*/
                            startActivity(new Intent(getContext(), ActivityVideoDetails.class));
                            /*Loading FAcebook
                            Interstitial to show for next time*/
                            interstitialAdfb.loadAd();

                        }
                    }

                }


            });
            // The page is inserted at child index 0 of the container, and the same view is
            // returned as the key object.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        /**
         * Removes the page view that instantiateItem returned as the key for this position.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

}
