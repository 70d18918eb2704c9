/*
 * Shows a two-column grid of portrait photos fetched from Unsplash or Pixabay. The "TYPE" intent
 * extra picks the source: "unsplash" selects Unsplash and any other value selects Pixabay. A
 * random starting tag, a typed query or a tapped tag drives a paged search whose JSON body
 * parsePhotos turns into OnlinePhoto entries in the static MainActivity.onlinePhotos list, which
 * the grid adapter reads directly. The first good response is cached in preferences and replayed
 * when a first request fails. Tapping a photo opens ImageEditorActivity, and a confirmed URL is
 * passed back to this activity's caller before it finishes.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.f3_2;
import androidx.appcompat.widget.z2_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.OnlinePhoto;

import velvotor.client.ClientDispatcher;

import f.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import md.u_2;
import md.v_2;
import md.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ActionClickListener;
import app.callbacks.ListenerClickableSpan;
import app.callbacks.OnlinePhotosScrollListener;
import app.callbacks.OnlinePhotosVisibilityRunnable;

import app.adapter.CategoryAdapter;
import app.adapter.ContentListAdapter;

import callbacks.ActionCallback;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

/**
 * Handles clicks on the search icon and the clear icon through onClick; the toolbar, tag list and
 * photo grid use their own listeners.
 */
public class OnlinePhotosListActivity extends n_2 implements View.OnClickListener {

    /**
     * Starting value of selectedIndex, so before any tap the credit and result code read the first
     * photo in the list.
     */
    public static final int NO_ACTION=0;

    /**
     * Set from the "TYPE" extra; only the exact string "unsplash" selects Unsplash, and every
     * other value takes the Pixabay branches.
     */
    public String source = "";
    public Dialog progressDialog;
    public AppPreferences prefs;
    public FirebaseAnalytics analytics;
    public AppCompatEditText searchEditText;
    public AppCompatImageView clearIcon;
    public LinearLayout emptyLayout;
    public AppCompatImageView emptySearchImage;
    public TextView emptySearchHint;
    public ProgressBar loadingBar;
    public LinearLayout tagsLayout;
    public ContentListAdapter photoAdapter;
    public RecyclerView photosRecycler;
    public RecyclerView tagsRecycler;
    /**
     * Position of the last tapped photo in MainActivity.onlinePhotos; setPhotoCredit and
     * finishWithResult both index the shared list with it.
     */
    public int selectedIndex = NO_ACTION;
    /**
     * Reset to false once a page has been parsed on either source.
     */
    public boolean isLoading = false;
    /**
     * One-shot flag shared by cacheResponse and the failure path of parsePhotos; whichever runs
     * first clears it, so each activity writes the cache at most once and falls back to it at most
     * once.
     */
    public boolean isFirstLoad = true;
    public int visibleItemCount;
    public int totalItemCount;
    public final String logTag = getClass().getSimpleName();

    /**
     * Set when a request fails, when a Pixabay page has no hits, or when an Unsplash page number
     * equals totalPages; startSearch clears it for a new query.
     */
    public boolean reachedEnd = false;
    /**
     * Raised by onSearch and lowered when a response fails to parse.
     */
    public boolean searchPending = false;
    /**
     * Sent as per_page to both services and matched by the grid's item view cache size.
     */
    public final Integer perPage = 30;
    /**
     * One-based page number placed in every URL; startSearch puts it back to 1 for a new query.
     */
    public int currentPage = 1;
    /**
     * Upper page bound; it stays 200 unless an Unsplash response carries total_pages, and Pixabay
     * responses never change it.
     */
    public int totalPages = 200;
    /**
     * Replaced in onCreate by a random entry of initialTags; startSearch compares new queries
     * against it case-sensitively, so "love" and "Love" count as different searches.
     */
    public String currentQuery = "Love";
    // The photo APIs' addresses; the system properties point them at a local stand-in.
    public static String unsplashApiUrl = System.getProperty("app.unsplash.url", "https://api.unsplash.com/search/photos");
    public static String pixabayApiUrl = System.getProperty("app.pixabay.url", "https://pixabay.com/api/");

    /**
     * Labels for the horizontal tag strip, shown for both sources; a tag click reports its
     * position, which indexes a copy of this array.
     */
    public final String[] pixabayTags = new String[]{"Wallpapers", "Backgrounds", "Nature", "Landscape", "Beach", "Mountain", "Autumn", "Desert", "Flowers", "Food", "Lake", "Minimal", "Happy", "Love", "Summer", "Spring", "Space", "Sunset", "Sea", "Sky", "Travel"};
    /**
     * Candidate first queries; onCreate shuffles them and searches the first one.
     */
    public final String[] initialTags = new String[]{"Nature", "Sky", "Landscape", "Mountain", "Flowers", "Sunset", "Love"};
    public CategoryAdapter tagAdapter;
    public RelativeLayout rootLayout = null;
    public OnlinePhotosListActivity self = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // These two calls sit outside the try, so a failure in them propagates instead of being
        // logged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinephotoslist);
        // Any exception during setup is logged and the progress dialog dismissed; views after the
        // failing step stay unbound.
        try {
            self = this;

            progressDialog = AppUtils.createProgressDialog(this);
            prefs = AppPreferences.getInstance(this);
            analytics= FirebaseAnalytics.getInstance(this);

            rootLayout = (RelativeLayout) findViewById(R.id.onlinePhotosListLayoutId);

            Toolbar mToolbar = findViewById(R.id.onlinePhotosToolbar);

            E(mToolbar);
            mToolbar.setTitle(getResources().getString(R.string.activity_wallpaper_header));
            mToolbar.setNavigationOnClickListener(new f.c_2(11, this));

            searchEditText = findViewById(R.id.onlinePhotosListSearchEditText);
            clearIcon = (AppCompatImageView) findViewById(R.id.onlinePhotosListSearchClearIcon);
            emptyLayout = (LinearLayout) findViewById(R.id.onlinePhotosListEmptyLayout);
            emptySearchImage = (AppCompatImageView) findViewById(R.id.onlinePhotosListEmptySearchImage);
            emptySearchHint = findViewById(R.id.onlinePhotosListEmptySearchHint);
            loadingBar = findViewById(R.id.onlinePhotosListLoading);
            tagsLayout = (LinearLayout) findViewById(R.id.onlineTagsLayout);
            View view = findViewById(R.id.onlinePhotosListSearchImageView);
            view.setOnClickListener(this);
            clearIcon.setOnClickListener(this);


            source = getIntent().getStringExtra("TYPE");
            // Only the Pixabay source replaces the search hint; Unsplash keeps the layout's own
            // hint.
            if(!source.equals("unsplash"))
            {
                searchEditText.setHint(getString(R.string.search_hint_pixabay));
            }

            // Arrays.asList gives a fixed-size view backed by the array, so the shuffle reorders
            // initialTags itself; with seven tags each one has a one-in-seven chance of being the
            // first query.
            List<String> list = Arrays.asList(initialTags);
            Collections.shuffle(list);     //Shuffling the array
            currentQuery = list.get(0).trim();
            // The grid and its adapter are bound to MainActivity.onlinePhotos before the first
            // request is issued, so results added to that list already have an adapter reading
            // them.
            setupPhotoList();

            loadPhotos(currentQuery);


            tagsRecycler = (RecyclerView) findViewById(R.id.onlinePhotosListTagRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(OnlinePhotosListActivity.this, LinearLayoutManager.HORIZONTAL, false);
            tagsRecycler.setLayoutManager(layoutManager);
            // The click callback passes a position as a string, which is parsed back to an index
            // into this copy; for example action "4" starts a search for "Beach".
            final ArrayList<String> tags = new ArrayList<String>(Arrays.asList(pixabayTags));
            tagAdapter = new CategoryAdapter(this, tags, 1);
            tagsRecycler.setAdapter(tagAdapter);
            tagAdapter.setClickListener(new ActionCallback() {
                @Override
                public void callback(String action) {
                    startSearch(tags.get(Integer.parseInt(action)));
                }

            });


            searchEditText.setOnEditorActionListener(new f3_2(this, 1));
            searchEditText.addTextChangedListener(new z2_2(this, 3));
            // Logs the screen opening together with the chosen source.
            AppUtils.logActivityEvent(analytics,logTag,"ONLINE_PHOTO",source);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * Builds the URL for the given query and the current page, then issues the request and hands
     * its outcome to a ClientDispatcher holding this activity. An exception while building or
     * issuing the request hides the loading bar, dismisses the progress dialog and logs the error.
     */
    public final void loadPhotos(String query) {

        try {
            String url = buildSearchUrl(query);

            u_2 clientBuilder = new u_2();
            clientBuilder.a(30L, TimeUnit.SECONDS);
            v_2 client = new v_2(clientBuilder);
            x_2 requestBuilder = new x_2();
            requestBuilder.d(url);
            androidx.appcompat.widget.v_2 request = requestBuilder.a();
            new qd.h_2(client, request, false).e(new ClientDispatcher(28, this));
        } catch (Exception e) {
            loadingBar.setVisibility(View.GONE);
            AppUtils.dismissSafely(progressDialog);
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && requestCode == 989) {

            try {
                String picturePath = data.getStringExtra("ONLINE_IMAGE_URL");
                if (picturePath != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ONLINE_IMAGE_URL", picturePath);
                    this.setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
                AppUtils.dismissSafely(progressDialog);
            }

        }
        AppUtils.dismissSafely(progressDialog);
    }

    @Override
    public void onClick(View view) {

        AppUtils.vibrateShort(this);
        com.bumptech.glide.c_2.U();
        int id = view.getId();
        // The search icon runs a search from the text field; the clear icon only empties the field
        // and leaves the current photo list in place.
        if (id == R.id.onlinePhotosListSearchImageView) {
            onSearch();
        } else if (id == R.id.onlinePhotosListSearchClearIcon) {
            searchEditText.setText("");
            AppUtils.logActivityEvent(analytics,logTag,"ONLINE_PHOTO","CLEAR_SEARCH");
        }
    }

    /**
     * Sends the analytics event before the emptiness check, so empty submissions are logged too.
     * Only an empty string is skipped; a query made only of spaces still reaches startSearch.
     */
    public final void onSearch() {

        try {
            hideKeyboard();
            searchPending = true;
            // Turning focusable off drops focus from the field; setting focusable-in-touch-mode
            // back on lets the next tap focus it again for editing.
            searchEditText.setFocusable(false);
            searchEditText.setFocusableInTouchMode(true);

            String query = searchEditText.getText().toString();
            AppUtils.logActivityEvent(analytics,logTag,"ONLINE_PHOTO","SEARCH: "+query);
            if(!query.isEmpty())
                startSearch(query);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Builds the search URL for the current source, inserting the query text as given. For
     * example, Unsplash with page 2 and query "Sea" yields
     * "...?page=2&per_page=30&query=Sea&order_by=latest&...". Pixabay puts the key first and the
     * page last. Both ask for portrait or vertical images, newest first, with content or
     * safe-search filtering.
     */
    public final String buildSearchUrl(String query) {
        String url;
        if (source.equals("unsplash"))
            url = unsplashApiUrl + "?page=" + currentPage + "&per_page=" + perPage + "&query="
                    +query + "&order_by=latest&content_filter=high&orientation=portrait&client_id=" + "YOUR_UNSPLASH_ACCESS_KEY";
        else
            url = pixabayApiUrl + "?key=" + "YOUR_PIXABAY_API_KEY" + "&q=" + query + "&image_type=photo&orientation=vertical&safesearch=true&order=latest&per_page=" + perPage + "&page=" + currentPage;

        return url;
    }

    /**
     * First checks whether the body parses as a JSON object or array; anything else, or a body
     * equal to "Rate Limit Exceeded" in any case, takes the failure branch. Otherwise the source
     * picks which fields are read. Only portrait images are appended to MainActivity.onlinePhotos,
     * and the first page holding at least four items is cached.
     */
    public final void parsePhotos(String content, int responseCode) {
        boolean isValidJson = false;
        try {
            new JSONObject(content);
            isValidJson = true;
        } catch (JSONException e) {

            try {
                new JSONArray(content);
                isValidJson = true;
            } catch (JSONException ex) {
                isValidJson = false;
            }

        }

        // On the first load the failure branch replays the cached body for the same source with
        // code 200. The recursion ends because isFirstLoad is cleared first, so a bad cached body
        // lands in the else branch and the empty state is shown. reachedEnd stays true even when
        // the replay succeeds.
        if (content == null || content.equalsIgnoreCase("Rate Limit Exceeded") || !isValidJson) {
            reachedEnd = true;
            searchPending = false;
            try {
                if (isFirstLoad)
                {
                    isFirstLoad = false;
                    String jsonString = "";
                    if (source.equals("unsplash"))
                        jsonString = prefs.getStringPref("KEY_ONLINE_UNSPLASH_DATA", "");
                    else //pixabay
                        jsonString = prefs.getStringPref("KEY_ONLINE_PIXABAY_DATA", "");

                    if (jsonString != null && !jsonString.isEmpty())//fall back to the cached response
                    {
                        parsePhotos(jsonString, 200);
                        AppUtils.logActivityEvent(analytics,logTag,"ONLINE_PHOTO","LOAD_INITIAL_DATA");
                    } else {
                        String msg = getString(R.string.online_max_limit_exceeded_images_msg);
                        updateEmptyState(false);
                    }
                } else {
                    String msg = getString(R.string.online_max_limit_exceeded_images_msg);
                    updateEmptyState(false);
                }

            } catch (Exception e) {
                AppUtils.logException(e);
                AppUtils.dismissSafely(progressDialog);
            }

            // Posted after every failure, whether or not the cached body was shown.
            runOnUiThread(new OnlinePhotosVisibilityRunnable(this, 0));


        } else {

            if (source.equals("unsplash")) {

                try {
                    JSONObject respObj = new JSONObject(content);

                    JSONArray data = null;
                    // An object without "results" leaves data null and shows the empty state
                    // without touching the paging fields.
                    if (respObj.has("results")) {
                        data = respObj.getJSONArray("results");
                    }

                    if (data != null) {

                        int length = data.length();
                        // total_pages replaces the 200 default; it feeds the end check below.
                        if (respObj.has("total_pages")) {
                            totalPages = respObj.getInt("total_pages");
                        } else {
                            totalPages = 200;
                        }

                        if (data.length() > 0) {

                            for (int i = 0; i < data.length(); i++) {

                                JSONObject res = data.getJSONObject(i);
                                JSONObject imageObject = new JSONObject(res.toString());
                                if (i == 0) {
                                    imageObject.toString();
                                }
                                String width = "";
                                String height = "";

                                String photoId = "";
                                String photoUrl = "";

                                String userName = "";
                                String userId = "";

                                String photoUrlSmall = "";

                                String downloadLink = "";
                                String regainDownloadLink = "";

                                if (imageObject.has("id")) {
                                    photoId = imageObject.getString("id").toString();
                                }

                                // urls, user and links are read with getJSONObject, which throws
                                // when a key is missing. The catch below then abandons the rest of
                                // the page: photos already added stay, but the empty-state update,
                                // caching and the isLoading reset are skipped.
                                JSONObject regularObject = new JSONObject(imageObject.getJSONObject("urls").toString());

                                if (regularObject.has("regular")) {
                                    photoUrl = regularObject.getString("regular").toString();
                                }

                                if (regularObject.has("thumb")) {
                                    photoUrlSmall = regularObject.getString("thumb").toString();
                                }

                                JSONObject userObject = new JSONObject(imageObject.getJSONObject("user").toString());
                                if (userObject.has("username")) {
                                    userId = userObject.getString("username").toString();
                                }
                                if (userObject.has("name")) {
                                    userName = userObject.getString("name").toString();
                                }

                                JSONObject linksObj = new JSONObject(imageObject.getJSONObject("links").toString());

                                if (linksObj.has("download")) {
                                    downloadLink = linksObj.getString("download").toString();
                                }
                                // Read without a has() check, so a missing download_location
                                // aborts the page the same way; the access key is appended as an
                                // extra query parameter.
                                regainDownloadLink = linksObj.getString("download_location").toString() + "&client_id=" + "YOUR_UNSPLASH_ACCESS_KEY";

                                width = imageObject.getInt("width") + "";
                                height = imageObject.getInt("height") + "";

                                int imageWidth = Integer.parseInt(width);
                                int imageHeight = Integer.parseInt(height);
                                // Only strictly portrait images are kept: 3000x4000 is added,
                                // while 4000x3000 and 3000x3000 are skipped, so a page may add
                                // fewer than 30 photos.
                                if (imageHeight > imageWidth)
                                    MainActivity.onlinePhotos.add(new OnlinePhoto(photoId, userId, userName, photoUrl, photoUrlSmall, downloadLink, regainDownloadLink));
                            }
                        }
                        // Called with true even when no result on the page was portrait.
                        updateEmptyState(true);

                        // The count is of all results before the portrait filter. A page of three
                        // results is not cached and leaves isFirstLoad set, so a later failure can
                        // still replay an older cached body.
                        if (data.length() >= 4) {
                            cacheResponse(content);
                        }
                        // Exact equality with the reported page count; for example total_pages 5
                        // marks the end only when currentPage is 5.
                        if (currentPage == totalPages) {
                            reachedEnd = true;
                        }
                        isLoading = false;

                    } else {
                        String msg = getString(R.string.online_max_limit_exceeded_images_msg);
                        updateEmptyState(false);
                    }
                } catch (JSONException e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(progressDialog);
                }
            } else//pixabay
            {
                JSONObject respObj = null;
                try {
                    respObj = new JSONObject(content);

                    JSONArray data = null;
                    if (respObj.has("hits")) {
                        data = respObj.getJSONArray("hits");
                    }
                    if (data != null) {
                        int length = data.length();
                        // For Pixabay an empty hits array marks the end of the results, whereas an
                        // empty Unsplash page does not.
                        if (data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject imageObject = data.getJSONObject(i);

                                if (i == 0) {
                                    Objects.toString(imageObject);
                                }
                                String id = "";
                                String previewURL = "";

                                if (imageObject.has("id")) {
                                    id = imageObject.getString("id").toString();
                                }

                                if (imageObject.has("webformatURL")) {
                                    previewURL = imageObject.getString("webformatURL").toString();
                                }
                                String userId = "";
                                String userName = "";

                                if (imageObject.has("user")) {
                                    userName = imageObject.getString("user").toString();
                                }
                                if (imageObject.has("user_id")) {
                                    // Android's getString returns the text form of a numeric
                                    // value, so a numeric user_id becomes a string id.
                                    userId = imageObject.getString("user_id").toString();
                                }
                                String downloadURL = "";
                                if (imageObject.has("largeImageURL")) {
                                    downloadURL = imageObject.getString("largeImageURL").toString();
                                }
                                String photoUrl = "";
                                if (imageObject.has("pageURL")) {
                                    photoUrl = imageObject.getString("pageURL").toString();
                                }

                                // imageWidth and imageHeight are read without has() checks, so a
                                // hit lacking them throws and abandons the rest of the page.
                                int imageWidth = imageObject.getInt("imageWidth");
                                int imageHeight = imageObject.getInt("imageHeight");
                                if (imageHeight > imageWidth)
                                    MainActivity.onlinePhotos.add(new OnlinePhoto(id, userId, userName, downloadURL, previewURL, photoUrl, ""));
                            }
                        } else {
                            reachedEnd = true;
                        }
                        updateEmptyState(true);
                        isLoading = false;
                        if (data.length() >= 4) {
                            cacheResponse(content);
                        }
                    } else {
                        String msg = getString(R.string.online_max_limit_exceeded_images_msg);
                        updateEmptyState(false);
                    }

                } catch (JSONException e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(progressDialog);
                }
            }

        }
        // Runs after either branch, so any call with code 0 is logged as a rate-limit event
        // regardless of how the body parsed.
        if (responseCode == 0) {
            AppUtils.logActivityEvent(analytics,logTag,"ONLINE_PHOTO","RATE_LIMIT_EXCEED");
        }

    }

    /**
     * A query equal to currentQuery, for example tapping "Love" while "Love" is shown, sends no
     * request; it only shows the progress dialog and posts a runnable after 2000 ms. A new query
     * resets paging to page 1 of 200, clears reachedEnd, empties the shared list and the recycled
     * view pool, updates the adapter and loads the first page.
     */
    public final void startSearch(String query) {

        try {
            hideKeyboard();
            loadingBar.setVisibility(View.GONE);
            progressDialog.show();
            if (currentQuery.equals(query)) {
                Handler handler = new Handler();
                handler.postDelayed(new OnlinePhotosVisibilityRunnable(this, 1), 2000);
            } // with 2000 ms delay
            else {
                currentQuery = query;
                reachedEnd = false;
                currentPage = 1;
                totalPages = 200;
                MainActivity.onlinePhotos.clear();
                photosRecycler.getRecycledViewPool().clear();
                photoAdapter.d();
                loadPhotos(currentQuery);

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * Hides the soft keyboard using the window token of the focused view; with nothing focused it
     * does nothing.
     */
    public final void hideKeyboard() {
        try {
            if (getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(MainActivity.onlinePhotos!=null)
            MainActivity.onlinePhotos.clear();

        if (tagsRecycler != null)
        {
            tagsRecycler = null;
        }

        if (photosRecycler != null) {
            photosRecycler.getRecycledViewPool().clear();
        }

    }

    @Override
    public final void onBackPressed() {


        try {

            finish();
            com.bumptech.glide.c_2.U();
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    /**
     * Stores the raw body under a source-specific preference key, but only while isFirstLoad is
     * still set. A null or empty body clears the flag without writing anything.
     */
    public final void cacheResponse(String content) {
        try {
            if (isFirstLoad) {
                isFirstLoad = false;
                if (content != null && !content.isEmpty())
                {
                    if (source.equals("unsplash"))
                        prefs.putStringPref("KEY_ONLINE_UNSPLASH_DATA", content);
                    else //pixabay
                        prefs.putStringPref("KEY_ONLINE_PIXABAY_DATA", content);
                }

            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * The two-column grid shares MainActivity.onlinePhotos with its adapter, so appends in
     * parsePhotos are what the adapter reads. The view cache size of 30 matches perPage.
     */
    public final void setupPhotoList() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        photosRecycler = (RecyclerView) findViewById(R.id.onlinePhotosListRecyclerView);
        photosRecycler.setItemViewCacheSize(30);
        photosRecycler.setDrawingCacheEnabled(true);
        photosRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        photosRecycler.setLayoutManager(layoutManager);

        photoAdapter = new ContentListAdapter(this, MainActivity.onlinePhotos, 0);
        photosRecycler.setAdapter(photoAdapter);
        photoAdapter.listener = new ActionCallback() {
            @Override
            public void callback(String actionData) {

                try {
                    // The callback reports the tapped position as a string. It becomes
                    // selectedIndex and opens the editor with that photo under request code 989,
                    // which onActivityResult matches.
                    int realpos = Integer.parseInt(actionData);
                    selectedIndex = realpos;
                    OnlinePhoto onlinePhoto = MainActivity.onlinePhotos.get(realpos);
                    Intent activityIntent = new Intent(OnlinePhotosListActivity.this, ImageEditorActivity.class);
                    activityIntent.putExtra(IntentHelper.ONLINE_IMAGE_DATA, onlinePhoto);
                    startActivityForResult(activityIntent, 989);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(progressDialog);
                }

            }
        };

        // The scroll listener receives the grid's layout manager together with this activity.
        photosRecycler.addOnScrollListener(new OnlinePhotosScrollListener(this, layoutManager));
    }

    /**
     * hasPhotos is passed to the runnable on the UI thread, because a failed request calls this on
     * the network callback thread.
     */
    public final void updateEmptyState(boolean hasPhotos) {
        int size = MainActivity.onlinePhotos.size();
        try {
            runOnUiThread(new com.bumptech.glide.manager.r_2(7, this, hasPhotos));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns the selected photo's getUrl value to the caller under the same ONLINE_IMAGE_URL key
     * used in onActivityResult. An out-of-range selectedIndex is caught and logged, and the
     * progress dialog is dismissed either way.
     */
    public static void finishWithResult(OnlinePhotosListActivity activity) {
        try {
            OnlinePhoto onlinePhoto = MainActivity.onlinePhotos.get(activity.selectedIndex);
            Intent activityIntent = new Intent();
            activityIntent.putExtra("ONLINE_IMAGE_URL", onlinePhoto.getUrl());
            activity.setResult(RESULT_OK, activityIntent);
            activity.finish();
            AppUtils.logActivityEvent(activity.analytics,activity.logTag,"ONLINE_PHOTO","DOWNLOAD "+activity.source);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        AppUtils.dismissSafely(activity.progressDialog);
    }

   /**
    * Writes the photo_by prefix, then the photographer's name and the source's name as separate
    * clickable spans joined by " on ". It reads the photo at selectedIndex and has no try block,
    * so an index outside the list throws to the caller.
    */
   public final void setPhotoCredit(TextView textView)
    {

        String prefix=getString(R.string.photo_by);
        textView.setText(prefix);

        // TextView.setTextSize(float) treats the value as scaled pixels, so the whole line renders
        // at 13sp.
        float prefixSize=13;

        textView.setTextSize(prefixSize);

        OnlinePhoto onlinePhoto = MainActivity.onlinePhotos.get(selectedIndex);

        String userName=onlinePhoto.getName();
        String userId= onlinePhoto.getUsername();
        // THIS IS THE USER NAME.
        ActionClickListener imageTextClickListener = new ActionClickListener(this, userId, userName, 2);
        SpannableString restaurantNameS = new SpannableString(userName);
        // The span covers the full name; an empty name gives a zero-length span with nothing to
        // click.
        restaurantNameS.setSpan(new ListenerClickableSpan(imageTextClickListener), 0, userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String website=getString(source.equals("unsplash") ? R.string.unsplash : R.string.pixabay);


        c_2 urlTextClickListener = new c_2(this, 4, onlinePhoto);
        SpannableString restaurantUrlS = new SpannableString(website);
        restaurantUrlS.setSpan(new ListenerClickableSpan(urlTextClickListener), 0, website.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.append(restaurantNameS);
        textView.append(" on ");
        textView.append(restaurantUrlS);

        // following is showing the clickable customized text
        MovementMethod m = textView.getMovementMethod();
        // ClickableSpans only receive taps through a LinkMovementMethod, so one is installed when
        // missing, though only if the view allows clickable links.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            if (textView.getLinksClickable()) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }




}
