/*
 * Builds the app's dashboard: a page slider with dots, header icons, several category grids, two
 * picture-quote rows, an articles list, a today's-quote or notification-permission card, a
 * more-apps banner, a rate or share button and an ad banner. onCreate reads preferences into flags
 * and static MainActivity fields, creates the item lists, finds the section layouts and submits a
 * random local query to SideMenuDataCallback; setupViews relies on those lists and views. Taps
 * reach onItemClick, onItemTagClick and onOptionsItemSelected, which start other screens and log
 * analytics events. onResume and onPause pair up on resumeRunnable and the ad banner, and
 * onDestroy releases helpers, ads and dialogs.
 */
package com.galnonia.beenlovememory.activities;

import androidx.core.content.ContextCompat;
import settings.DefaultPreferences;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Article;
import com.galnonia.beenlovememory.models.CategoryModel2;
import com.galnonia.beenlovememory.models.IdRange;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.QuoteModel;

import callbacks.ArticlesSnapshotListener;
import app.callbacks.BannerImageTarget;
import app.callbacks.DashboardClick;
import app.callbacks.ScrollChangeListener;
import app.callbacks.SideMenuClickListener;
import callbacks.SideMenuDataCallback;
import app.callbacks.SideMenuDialogClickListener;
import app.callbacks.SideMenuResultCallback;
import app.callbacks.SideMenuRunnable;
import app.callbacks.SideMenuRunnable2;
import app.callbacks.TadaAnimationTask;

import app.adapter.AppRequestBuilder;
import app.adapter.AppRequestManager;
import app.adapter.CategoryAdapter2;
import app.adapter.DashboardPagerAdapter;
import app.adapter.MixedContentAdapter;
import app.adapter.OnItemClickListener;
import app.adapter.OnObjectClickListener;
import adapter.OnSliderClickListener;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.FailureHandler;

import velvotor.client.ListenerTask;


import base.AppLinkClickListener;
import base.BaseActivity;

import query.FieldFilter;
import query.FieldRef;
import query.QueryRef;

import filter.FilterOperator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import database.DataRef;
import database.DataStore;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.Future;
import tasks.TaskExecutor;
import tasks.TaskSource;

import pager.SliderPageCallback;

import db.query.DetailsQuery;
import db.query.RandomDetailsQuery;

import app.listeners.ActionCallback;

import ads.BannerView;

import options.ImageOptions;
import options.ListenerOptions;


import concurrency.ListenerExecutors;

import dialogs.DialogBuilder;

import listeners.SetInfoSuccessListener;

import repo.RepoScheduler;

import sync.QueryGetTask;

public class SideMenuActivity extends BaseActivity implements OnObjectClickListener, OnItemClickListener, OnSliderClickListener, app.adapter.ActivityHost {

    /**
     * Kept as a field, unlike the other grids, so onResume can invalidate the authors grid each
     * time the screen comes back.
     */
    public RecyclerView authorRecycler = null;
    public RelativeLayout mainLayout = null;
    /**
     * Set in onCreate from AppPreferences.getInstance; story, background, favourite and
     * launch-count reads go through it, while the notification switch is read from
     * DefaultPreferences instead.
     */
    public AppPreferences prefs = null;
    public FrameLayout adContainer;
    public BannerView adBanner;
    /**
     * Dismissed by checkNetworkAndRetry once a connection is found, and cancelled in onDestroy if
     * still showing.
     */
    public Dialog noNetworkDialog = null;
    public Dialog secondaryDialog = null;
    /**
     * Its tag is set in showRateButton to the drawable id it stands for, share or rate, so the two
     * modes can be told apart from the view itself.
     */
    public AppCompatImageView rateButton = null;
    public AppCompatImageView notificationIcon = null;
    /**
     * todayQuoteCard is looked up in showTodayQuoteCard and notificationCard in
     * showNotificationCard; updateNotificationState hides notificationCard only after it has been
     * looked up.
     */
    public CardView todayQuoteCard = null,notificationCard = null;
    public MaterialTextView todayQuoteText = null;
    public AppCompatImageView todayQuoteImage = null,todayPicQuoteImage=null;
    /**
     * Reassigned by each grid set up through it; after setupViews it refers to the authors
     * adapter, because setupAuthors runs after the popular and category grids.
     */
    public CategoryAdapter2 cardsAdapter = null;
    public CategoryAdapter2 iconsAdapter = null;
    public MixedContentAdapter articlesAdapter = null;
    /**
     * Filled from the STORY_* preferences in loadStoryFromPrefs and read by showTodayQuote;
     * starting empty means showTodayQuote shows nothing until a description is set.
     */
    public QuoteModel todayQuote = new QuoteModel();
    /**
     * category1Name and category2Name keep the raw entries picked in loadPicCategories, text after
     * "@" included; quoteSetName is the picture set key from KEY_PICTURE_QUOTE_SET, reused by both
     * picture row loaders.
     */
    public String category1Name ="",category2Name ="",quoteSetName="";
    public static CardView sideMenuCard = null;

    /**
     * Passed as the item count of the RandomDetailsQuery submitted in onCreate.
     */
    public final int randomLimit = 5;
    /**
     * ratingEnabled, showShareIcon and shareAppEnabled are set in onCreate and decide what
     * showRateButton shows; notificationsEnabled caches the settings switch so onResume can spot a
     * change; permissionChanged forces onResume to recheck the permission.
     */
    public boolean ratingEnabled,showShareIcon,notificationsEnabled =true,shareAppEnabled =true,permissionChanged,notificationInfoTapAllowed;
    /**
     * Read from KEY_IS_DB_READY in onCreate; while false, loadStoryFromPrefs submits no local
     * query and updateNotificationState never shows the today's quote card.
     */
    public boolean dbReady = false;
    /**
     * Runtime simple class name, so a subclass would log under its own name; every analytics event
     * in this class uses it as the screen argument.
     */
    public final String screenName = getClass().getSimpleName();
    public LinearLayout popularLayout;
    public LinearLayout categoryLayout;
    public LinearLayout topLayout;
    public LinearLayout featuredLayout;
    public LinearLayout articlesLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout moreFeaturedLayout;
    public LinearLayout picCategory1Layout;
    public LinearLayout picCategory2Layout;
    /**
     * Raw lists so different models fit; the popular through icon lists and sliderItems are
     * created in onCreate, the two picture sets in loadPicCategory1 and loadPicCategory2, and
     * readers cast entries back to CategoryModel2 or Picture.
     */
    public ArrayList popularItems;
    public ArrayList authorItems;
    public ArrayList categoryItems;
    public ArrayList featuredItems;
    public ArrayList moreFeaturedItems;
    public ArrayList iconItems;
    public ArrayList picSet1Items;
    public ArrayList picSet2Items;
    public ArrayList sliderItems;

    public ListenerTask listenerTask;
    public FirebaseAnalytics analytics;
    public DataStore imageLoader;

    /**
     * Reassigned by loadPicCategories to the setInfo reference and by each picture row loader to
     * the quoteSetName reference, so it holds whichever was taken last.
     */
    public DataRef currentRequests;
    public ViewPager2 viewPager;
    public DashboardPagerAdapter sliderAdapter;
    public LinearLayout sliderDots;
    /**
     * Replaced with a fresh Handler in setupSlider; onResume posts resumeRunnable on it and
     * onPause removes it.
     */
    public Handler handler = new Handler();

    /**
     * Delay before resumeRunnable runs after each onResume: nine seconds.
     */
    public final int resumeDelayMillis = 9000;
    /**
     * Built once per activity with code 2, so onPause removes the very instance that onResume
     * posted.
     */
    public final SideMenuRunnable2 resumeRunnable = new SideMenuRunnable2(this, 2);

    /**
     * loadingDialog is created in onCreate and shown in onItemClick, and most error paths dismiss
     * it through AppUtils.dismissSafely; progressDialog is shown by checkNetworkAndRetry and
     * cancelled in onDestroy.
     */
    public Dialog loadingDialog,progressDialog=null,extraDialog;
    // Today's picture card, shown when the last image notification saved IMAGE_PATH.
    public View pictureMsgView = null;

    /**
     * Android creates activities through this no-argument constructor; all setup happens in
     * onCreate.
     */
    public SideMenuActivity() {
    }

    /**
     * Handles a retry on the no-network state for the given activity; tab only labels the
     * analytics event. If the vibration or connectivity check throws, the method logs and returns
     * before touching any dialog. With a connection the no-network dialog closes, a progress
     * dialog appears and SideMenuRunnable code 1 runs on a new single-thread executor, off the
     * main thread; without one a snackbar with no_data_msg is shown and the dialog stays.
     */
    public static void checkNetworkAndRetry(SideMenuActivity activity, String tab) {
        boolean connected;
        try {AppUtils.vibrateTick(activity);
            connected = AppUtils.isNetworkAvailable(activity);
        }catch (Exception e){AppUtils.logException(e); return;}
        try {
            if (connected) {
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NO_NETWORK", tab);
                activity.noNetworkDialog.dismiss();
                activity.progressDialog = AppUtils.showProgressDialog(activity, activity.progressDialog, true, "");
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new SideMenuRunnable(activity,1));
            } else {
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NO_NETWORK", "OK_NO_INTERNET");
                AppUtils.showSnackbar(activity.mainLayout, activity.findViewById(R.id.errorDataReloadButton), activity.getResources().getString(R.string.no_data_msg), -1);
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Fills the first picture row: a horizontal list, a new empty picSet1Items, and a request on
     * the quoteSetName reference sized by imageQuotesLoadLimit, handed to a new l3_2 built with
     * this activity and rv3. Every failure lands in the catch and only logs, so the row simply
     * stays empty.
     */
    public final void loadPicCategory1(IdRange idRange){
        try {
            RecyclerView rv3 = findViewById(R.id.dashboard_category_pic_category1_rv);
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv3.setLayoutManager(layoutManager3);
            picSet1Items = new ArrayList<>();
            currentRequests = imageLoader.getReference(quoteSetName);
            com.bumptech.glide.k_2 request = null;
            // The random start id is drawn from min to max-ll inclusive: minId 1, maxId 100 and ll
            // 10 give nextInt(91)+1, so 1 to 91. If max-ll falls below min the bound is not
            // positive, nextInt throws IllegalArgumentException and the catch logs it.
            int ll = (int)MainActivity.imageQuotesLoadLimit;
            if(idRange != null) {
                int min = idRange.minId;
                int max = idRange.maxId;
                if (min < max) {
                    int randomId = new java.util.Random().nextInt(max-ll - min + 1) + min;
                    request = currentRequests.i().j(randomId).g(ll);
                }else{
                    // With no usable range, the call depends on launch parity: an even
                    // appLaunchCount calls g(ll) and an odd one h(ll), so consecutive launches
                    // alternate between the two.
                    if(MainActivity.appLaunchCount % 2 == 0) {
                        request = currentRequests.g(ll);
                    }else{
                        request = currentRequests.h(ll);
                    }
                }
            }else{
                // A null IdRange takes the same parity choice as a range whose minId is not below
                // maxId.
                if(MainActivity.appLaunchCount % 2 == 0) {
                    request = currentRequests.g(ll);
                }else{
                    request = currentRequests.h(ll);
                }
            }
            request.d(new l3_2(this,rv3,27));
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Same selection as loadPicCategory1 for the second row; it differs only in its RecyclerView,
     * in resetting picSet2Items and in passing a BiometricFrameLogger with code 0 to request.d.
     */
    public final void loadPicCategory2(IdRange idRange){
        try {
            RecyclerView rv31 = findViewById(R.id.dashboard_category_pic_category2_rv);
            LinearLayoutManager layoutManager31 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv31.setLayoutManager(layoutManager31);
            picSet2Items = new ArrayList<>();
            currentRequests = imageLoader.getReference(quoteSetName);
            com.bumptech.glide.k_2 request = null;
            int ll = (int)MainActivity.imageQuotesLoadLimit;
            if(idRange != null) {
                int min = idRange.minId;
                int max = idRange.maxId;
                if (min < max) {
                    // Same draw as the first row; for example minId 50, maxId 80 and ll 10 give
                    // nextInt(21)+50, so 50 to 70.
                    int randomId = new java.util.Random().nextInt(max-ll - min + 1) + min;
                    request = currentRequests.i().j(randomId).g(ll);
                }else{
                    if(MainActivity.appLaunchCount % 2 == 0) {
                        request = currentRequests.g(ll);
                    }else{
                        request = currentRequests.h(ll);
                    }
                }
            }else{
                if(MainActivity.appLaunchCount % 2 == 0) {
                    request = currentRequests.g(ll);
                }else{
                    request = currentRequests.h(ll);
                }
            }
            request.d(new app.callbacks.BiometricFrameLogger(this,0,rv31));
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Sets each Picture's favourite flag to "1" or "0" from prefs.isFavourite and returns a new
     * list holding the same Picture objects, so the flags change in the source list too. If an
     * entry is not a Picture the loop stops, the loading dialog is dismissed and the entries done
     * so far are returned.
     */
    public final ArrayList markFavourites(ArrayList items){
        ArrayList newList = new ArrayList<>();
        try {
            for (int ia=0;ia<items.size();ia++){
                Picture picture = (Picture)items.get(ia);
                picture.setFavourite((prefs.isFavourite(picture))?"1":"0");
                newList.add(picture);
            }
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        return newList;
    }

    /**
     * The cached branch posts SideMenuRunnable code 2 to the main looper; the fetch branch
     * attaches an ArticlesSnapshotListener built with this activity and then logs the FETCH_ONLINE
     * event.
     */
    public final void loadArticlesFromFirestore(){
        // Articles already held in MainActivity.articles are reused, and the network fetch runs
        // only when that list is null or empty.
        ArrayList storyList = MainActivity.articles;
        if(storyList != null && storyList.size() > 0) {
            new Handler(Looper.getMainLooper()).post(new SideMenuRunnable(this,2));
        }else{
            try {
                int maxItems = BackgroundHelper.backgroundIndex;
                // Access a Cloud Firestore instance from your Activity
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                QueryRef query = null;
                // articleDashboardBounds holds "min@max"; non-empty bounds pick random article
                // ids, an empty string falls back to the default ordering.
                if(!BackgroundHelper.articleDashboardBounds.isEmpty()){
                    // Both parts must parse as ints; a value without "@" leaves one entry,
                    // values[1] throws, and the catch dismisses the loading dialog and logs.
                    String[] values = BackgroundHelper.articleDashboardBounds.split("@");
                    int batchSize = BackgroundHelper.maxItems;
                    int min = Integer.parseInt(values[0]);
                    int max = Integer.parseInt(values[1]);
                    java.util.Random random = new java.util.Random();
                    java.util.Set<Integer> set = new java.util.HashSet<>(batchSize);
                    // maxItems draws from min inclusive to max exclusive go into a HashSet, so
                    // duplicates collapse: bounds "1@6" with maxItems 8 leave at most five ids, 1
                    // to 5. Equal min and max make nextInt(0) throw.
                    for (int count = 0; count < batchSize; count++) {
                        int num = random.nextInt(max - min) + min;
                        set.add(num);
                    }
                    List<Integer> randomNumbers = new ArrayList<>(set);
                    // Shuffling replaces the HashSet's iteration order before the ids feed the IN
                    // filter on the id field.
                    Collections.shuffle(randomNumbers);
                    Arrays.toString(randomNumbers.toArray());

                    query = new QueryRef(db.collection(BackgroundHelper.articlesFolder))
                            .whereEquals("Love", "type")
                            .where(new FieldFilter(FieldRef.of("id"), FilterOperator.IN, randomNumbers));
                }else{
                    query = new QueryRef(db.collection(BackgroundHelper.articlesFolder))
                            .whereEquals("Love", "type").withDefaultOrder();
                }

                // The same maxItems caps the result in both branches, matching the number of
                // random draws.
                QueryRef query2 = query.limit(BackgroundHelper.maxItems);
                ArticlesSnapshotListener listener = new ArticlesSnapshotListener(this);
                TaskExecutor executor = ListenerExecutors.DEFAULT;
                ListenerOptions meta = new ListenerOptions();
                meta.includeDocumentChanges = false;
                meta.includeQueryChanges = false;
                meta.waitForSync = false;
                query2.addSnapshotListener(executor, meta, this, listener);
            }catch (Exception e){
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logException(e);
            }
            // Sits after the try block, so the event is logged whether or not the listener was
            // attached.
            AppUtils.logActivityEvent(analytics, screenName, "ARTICLE", "FETCH_ONLINE");
        }
    }

    /**
     * A stored STORY_DESCRIPTION means a story was saved earlier; its id, read and favourite flags
     * are copied into todayQuote and shown. STORY_ID must parse as an int, otherwise
     * NumberFormatException reaches the catch and nothing is shown.
     */
    public final void loadStoryFromPrefs(){
        try {
            String quote = prefs.getStringPref("STORY_DESCRIPTION", "");
            if (quote != null && quote.length() > 0) {
                String id = prefs.getStringPref("STORY_ID", "");
                String description = prefs.getStringPref("STORY_DESCRIPTION", "");
                String isRead = prefs.getStringPref("STORY_READ", "");
                String isFavourite = prefs.getStringPref("STORY_FAVOURITE", "");
                int storyId = Integer.parseInt(id);
                todayQuote.setId(storyId);
                todayQuote.setDescription(description);
                todayQuote.setRead(isRead);
                todayQuote.setFavourite(isFavourite);
                showTodayQuote();
            } else {
                // With no stored story, the details query goes out only when the local database is
                // ready, and SideMenuDataCallback code 1 receives the result; otherwise the card
                // stays hidden.
                if(dbReady) {
                    ((ActionCallback) listenerTask.target).submit(new DetailsQuery("4,5,8,18,26,52,53,55,56",
                            new SideMenuDataCallback(this,1), 1));
                }
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Wires the dashboard sections from the lists, layouts and viewPager set in onCreate, so it
     * must run after onCreate. Each grid has its own try block, so a missing view or failing
     * adapter skips only that grid; a failure outside them dismisses the loading dialog and shows
     * the error snackbar.
     */
    public final void setupViews() {
        try {
            Toolbar toolbar = findViewById(R.id.sidemenu_toolbar);
            setToolbar(toolbar);
            // Navigation taps on the toolbar go to DashboardClick code 15.
            toolbar.setNavigationOnClickListener(new DashboardClick(this,15));

            setupSlider();
            setupIcons();
            try {
                RecyclerView rv2 = findViewById(R.id.dashboard_popular_recycler_view);
                // Two columns per row; the popular, category and author grids pass 2 as the
                // adapter's third argument, featured passes none and more-featured passes 3.
                GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
                rv2.setLayoutManager(layoutManager2);
                cardsAdapter = new CategoryAdapter2(this, popularItems, 2);
                cardsAdapter.setClickListener(this);
                rv2.setAdapter(cardsAdapter);
            }catch (Exception e){AppUtils.logException(e);}
            try {
                RecyclerView rv = findViewById(R.id.dashboard_category_recycler_view);
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                rv.setLayoutManager(layoutManager);
                cardsAdapter = new CategoryAdapter2(this, categoryItems, 2);
                cardsAdapter.setClickListener(this);
                rv.setAdapter(cardsAdapter);
            }catch (Exception e){AppUtils.logException(e);}
            setupAuthors();
            try {
                RecyclerView rv6 = findViewById(R.id.dashboard_featured_recycler_view);
                GridLayoutManager layoutManager6 = new GridLayoutManager(this, 2);
                rv6.setLayoutManager(layoutManager6);
                CategoryAdapter2 adapter6 = new CategoryAdapter2(this, featuredItems);
                adapter6.setClickListener(this);
                rv6.setAdapter(adapter6);
            }catch (Exception e){AppUtils.logException(e);}
            try {
                RecyclerView rv7 = findViewById(R.id.dashboard_more_featured_recycler_view);
                GridLayoutManager layoutManager7 = new GridLayoutManager(this, 2);
                rv7.setLayoutManager(layoutManager7);
                CategoryAdapter2 adapter7 = new CategoryAdapter2(this, moreFeaturedItems, 3);
                adapter7.setClickListener(this);
                rv7.setAdapter(adapter7);
            }catch (Exception e){AppUtils.logException(e);}
            try {
                final NestedScrollView scrollView = findViewById(R.id.mainNestedScrollViewId);
                ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
                // Scroll changes of the main NestedScrollView go to a ScrollChangeListener that is
                // handed the scroll view itself.
                viewTreeObserver.addOnScrollChangedListener(new ScrollChangeListener(scrollView));
            }catch (Exception e){
                AppUtils.logException(e);
                AppUtils.dismissSafely(loadingDialog);}
            // The picture category rows load only when MainActivity.imageQuotesLoadLimit is positive.
            // That value also serves as the item count for each row.
            if(MainActivity.imageQuotesLoadLimit > 0L) {
                loadPicCategories();
            }
            // These five sections become visible here, after wiring, whether or not each grid's
            // own try block succeeded.
            popularLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            categoryLayout.setVisibility(View.VISIBLE);
            featuredLayout.setVisibility(View.VISIBLE);
            moreFeaturedLayout.setVisibility(View.VISIBLE);

            // Two deferred steps follow: SideMenuRunnable2 code 4 after AppUtils.limit
            // milliseconds and code 5 after two seconds; SideMenuRunnable code 0 then runs on a
            // new single-thread executor, off the main thread.
            new Handler().postDelayed(new SideMenuRunnable2(this,4), AppUtils.limit);

            new Handler().postDelayed(new SideMenuRunnable2(this,5), 2000);
            showRateButton();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new SideMenuRunnable(this,0));

            // Logs the cached notification switch as "true" or "false" each time the dashboard is
            // set up.
            AppUtils.logActivityEvent(analytics, screenName, "NOTIFICATION_ENABLED", "" + notificationsEnabled);
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(mainLayout, adContainer, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e);}
    }

    /**
     * Opens CategoryListActivity with an empty MAIN_CATEGORY_NAME and the given MAIN_TYPE_ID; the
     * dashboard taps pass 2 for quote types and 5 for captions.
     */
    public final void openCategoryList(int categoryTypeId){
        try {
            AppUtils.vibrateShort(this);
            Intent intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra("MAIN_CATEGORY_NAME", "");
            intent.putExtra("MAIN_TYPE_ID", categoryTypeId);
            startActivity(intent);
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Shuffles MainActivity.articles in place and hands that list to the articles adapter, the
     * same list onItemTagClick indexes by position. A null or empty list, or any failure, hides
     * the articles section; otherwise SideMenuRunnable2 code 0 is posted one second later.
     */
    public final void loadArticles(){
        try {
            ArrayList storyList = MainActivity.articles;
            if (storyList != null && storyList.size() > 0) {
                Collections.shuffle(MainActivity.articles);
                RecyclerView rv6 = findViewById(R.id.dashboard_articles_recycler_view);
                LinearLayoutManager layoutManager6 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                rv6.setLayoutManager(layoutManager6);
                articlesAdapter = new MixedContentAdapter(this, MainActivity.articles,false);
                rv6.setAdapter(articlesAdapter);
                // Ad clicks inside the articles list go to ActionCallback code 20.
                articlesAdapter.adClickListener = new ActionCallback(20,this);
                new Handler().postDelayed(new SideMenuRunnable2(this,0), 1000);
            }else{
                articlesLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            articlesLayout.setVisibility(View.GONE);
            AppUtils.logException(e);
        }
    }

    public final void setupAuthors(){
        try {
            // Shuffle the shared gradient color order
            int[] tmpGradientColorArray = com.bumptech.glide.d_2.h;
            Random rn = new Random();
            // A Fisher-Yates pass over indices 0 to 8: each step swaps slot i with a random slot
            // from 0 to i. It writes into the array it read, not a copy, and needs at least nine
            // entries, or the swap throws and the authors grid is not set up.
            for (int i = 8; i > 0; i--) {
                int index = rn.nextInt(i + 1);
                int temp = tmpGradientColorArray[index];
                tmpGradientColorArray[index] = tmpGradientColorArray[i];
                tmpGradientColorArray[i] = temp;
            }
            authorRecycler = findViewById(R.id.dashboard_author_recycler_view);
            GridLayoutManager layoutManager4 = new GridLayoutManager(this, 2);
            authorRecycler.setLayoutManager(layoutManager4);
            cardsAdapter = new CategoryAdapter2(this, authorItems, 2);
            cardsAdapter.setClickListener(this);
            authorRecycler.setAdapter(cardsAdapter);
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * viewPager must already be found, which onCreate does; with a null pager the whole slider
     * setup is logged and skipped. Turning off clipping lets pages draw into the pager's padding,
     * and the dots are built before SliderPageCallback code 2 is registered.
     */
    public final void setupSlider() {
        try {
            handler = new Handler();
            sliderDots = findViewById(R.id.SliderDots);
            viewPager.setClipToPadding(false);
            viewPager.setClipChildren(false);
            sliderAdapter = new DashboardPagerAdapter(this, sliderItems, viewPager,this);
            viewPager.setAdapter(sliderAdapter);

            setupSliderDots();
            SliderPageCallback callback = new SliderPageCallback(2,this);
            viewPager.registerOnPageChangeCallback(callback);
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Shows one random entry of the more-apps JSON list, only after MainActivity.adClicked is set
     * and while the activity is alive; entries lacking package or bannerUrl leave the section
     * unchanged. The package's last dot segment becomes the short name, so org.sample.notes yields
     * notes, passed to both the click listener and the image target.
     */
    public final void loadMoreAppsBanner(){
        try {
            if (MainActivity.adClicked) {
                JSONArray applist = com.bumptech.glide.c_2.F;
                if (applist != null && moreAppsLayout!=null) {
                    if (applist.length() > 0) {
                        Random random = new Random();
                        JSONObject app = applist.getJSONObject(random.nextInt(applist.length()));
                        if (app != null && app.has("package") && app.has("bannerUrl") && AppUtils.isContextAlive(this)) {
                            String image = app.getString("bannerUrl");
                            String appName = app.getString("package");
                            String frontUrl = AppUtils.buildBaseUrl(image);
                            String[] splitter = appName.split("\\.");
                            appName = splitter[splitter.length - 1];
                            TextView moreAppsHeaderTitleTextView = (TextView) findViewById(R.id.moreAppsHeaderTitleTextView);
                            AppCompatImageView imageView = findViewById(R.id.moreAppsImageView);
                            moreAppsHeaderTitleTextView.setText(MainActivity.moreAppsTitle);
                            imageView.setOnClickListener(new AppLinkClickListener(this,
                                    this, app.getString("package"), appName));
                            // Image load failures are caught here, so the header title and click
                            // listener set above stay in place.
                            try {
                                com.bumptech.glide.m_2 bannerRequest = com.bumptech.glide.b_2.b(this).c(this)
                                        .f().W(frontUrl).f(ImageOptions.DISK_CACHE);
                                bannerRequest.O(new BannerImageTarget(this, imageView, appName, 1), null,
                                        bannerRequest, com.bumptech.glide.util.Executors.mainThreadExecutor());
                            } catch (Exception e) {AppUtils.logException(e);}
                        }
                    }
                }
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Reveals the permission prompt card and wires its Allow button to DashboardClick code 7;
     * updateNotificationState hides it again once permission is granted.
     */
    public final void showNotificationCard(){
        try {
            notificationCard = findViewById(R.id.dashboardNotificationCardLayout);
            MaterialButton allow = findViewById(R.id.dashboardNotificationCardSquareAllowBtn);
            allow.setOnClickListener(new DashboardClick(this, 7));
            notificationCard.setVisibility(View.VISIBLE);
            AppUtils.logActivityEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "SHOW_LAYOUT");
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * check true means the caller already knows the permission was granted, so the system check is
     * skipped. Granted with a ready database shows the today's quote card and hides the prompt;
     * granted without one changes neither card; not granted shows the prompt. The bell is normal
     * only when permission is granted and the switch is on, so granted but switched off gives
     * notification_icon_perm_err.
     */
    public final void updateNotificationState(boolean check){
        try {
            boolean hasPermission = false;
            if (!check) {
                hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            }else{
                hasPermission = true;
            }
            if(hasPermission && dbReady) {//show todays quote
                showTodayQuoteCard();

                if(notificationCard != null)
                    notificationCard.setVisibility(View.GONE);
            }else{
                if(!hasPermission){
                    showNotificationCard();
                }
            }
            if(notificationIcon!=null) {
                notificationIcon.setImageResource((hasPermission && notificationsEnabled) ?
                        R.drawable.notification_icon : R.drawable.notification_icon_perm_err);
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Needs at least three names: positions 1 and 2 of the array from AppUtils.shuffleKeepingFirst
     * become the two rows, so a shorter array throws and the catch hides both picture sections.
     * Titles keep the text before "@" and gain " Quotes" unless they already contain "quotes" in
     * any case, so "Romantic@12" becomes "Romantic Quotes" and "Love quotes" stays as it is.
     */
    public final void loadPicCategories(){
        try {
            String[] items = MainActivity.categoryNames;//category names
            if(items!= null && items.length > 0) {
                String tag = "";
                String[] itemsShuffled = AppUtils.shuffleKeepingFirst(tag, items);
                if (itemsShuffled != null && itemsShuffled.length > 0) {
                    category1Name = itemsShuffled[1].trim();
                    category2Name = itemsShuffled[2].trim();

                    String category1Title = category1Name.split("@")[0].trim();
                    String category2Title = category2Name.split("@")[0].trim();

                    if (category1Title.toLowerCase().indexOf("quotes") == -1) {
                        category1Title += " Quotes";
                    }
                    if (category2Title.toLowerCase().indexOf("quotes") == -1) {
                        category2Title += " Quotes";
                    }
                    TextView picCategory1NameTv = findViewById(R.id.dashboard_pic_category1_tv);
                    TextView picCategory1SeeAllTv = findViewById(R.id.dashboard_pic_category1_see_all_tv);
                    picCategory1NameTv.setText(category1Title);
                    TextView picCategory2NameTv = findViewById(R.id.dashboard_pic_category2_tv);
                    TextView picCategory2SeeAllTv = findViewById(R.id.dashboard_pic_category2_see_all_tv);
                    picCategory2NameTv.setText(category2Title);

                    // The two see-all links go to SideMenuClickListener codes 0 and 1.
                    picCategory1SeeAllTv.setOnClickListener(new SideMenuClickListener(this,0));
                    picCategory2SeeAllTv.setOnClickListener(new SideMenuClickListener(this,1));

                    // The set key defaults to quotes when the preference is missing; its entry
                    // under setInfo is fetched by scheduling a QueryGetTask, and the future it
                    // watches comes from the TaskSource handed to that task.
                    quoteSetName = prefs.getStringPref("KEY_PICTURE_QUOTE_SET","quotes");
                    com.bumptech.glide.k_2 setInfoQuery = (currentRequests = imageLoader.getReference("setInfo")).child(quoteSetName);
                    RepoScheduler queryProvider = (RepoScheduler) setInfoQuery.A;
                    TaskSource taskSource = new TaskSource();
                    queryProvider.schedule(new QueryGetTask(queryProvider, setInfoQuery, taskSource, queryProvider, 18));
                    Future querySnapshotFuture = taskSource.task;

                    // SetInfoSuccessListener code 1 also receives the future itself;
                    // FailureHandler code 2 takes a failed fetch.
                    querySnapshotFuture.addOnSuccessListener(new SetInfoSuccessListener(this,1,querySnapshotFuture));
                    querySnapshotFuture.addOnFailureListener(new FailureHandler(2,this));

                    AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "IMAGE_SET_" + category1Title);
                    AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "IMAGE_SET_" + category2Title);
                }
            }
        }catch (Exception e){
            picCategory1Layout.setVisibility(View.GONE);
            picCategory2Layout.setVisibility(View.GONE);
            AppUtils.logException(e);
        }
    }

    /**
     * Shown when request 111 is denied; the title is formatted with the app name, APP SETTINGS
     * goes to SideMenuDialogClickListener code 0, the not-now button to code 1, and the dialog can
     * be cancelled.
     */
    public final void showNotificationSettingsDialog(){
        try {
            DialogBuilder builder = new DialogBuilder(this);
            builder.setCancelable(true);
            builder.setTitle(getString(R.string.permission_notification_open_settings_info_title,
                    getResources().getString(R.string.app_name)));
            builder.setMessage(getString(R.string.permission_notification_open_settings_info_msg));
            builder.setPositiveButton("APP SETTINGS", new SideMenuDialogClickListener(this, 0));
            String notNowEdit = getString(R.string.not_now_txt);
            builder.setNegativeButton(notNowEdit, new SideMenuDialogClickListener(this, 1));
            builder.create().show();
            AppUtils.logActivityEvent(analytics, screenName, "NOT_OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Shown only while online. Rating not done shows the rate icon whatever showShareIcon is;
     * rating done with showShareIcon swaps to ic_share_app; rating done without it leaves the
     * button hidden. The click listener is attached before these checks, and a TadaAnimationTask
     * runs 7.5 seconds after the button appears.
     */
    public final void showRateButton(){
        try {
            rateButton = findViewById(R.id.button_rate_id);
            if(rateButton != null) {
                rateButton.setOnClickListener(new DashboardClick(this,2));
                if ((!ratingEnabled || showShareIcon) && MainActivity.isConnected) {
                    if (ratingEnabled && showShareIcon) {//Share
                        rateButton.setImageResource(R.drawable.ic_share_app);
                        rateButton.setTag(R.drawable.ic_share_app);
                    } else {
                        rateButton.setTag(R.drawable.rate_icon);
                    }
                    rateButton.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new TadaAnimationTask(this), 7500);
                }
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * KEY_TODAY_IMAGE_QUOTE_BG_ID holds comma-separated ids; one is picked at random and trimmed,
     * so " 3, 7,12" gives 3, 7 or 12 and the path todayimagequotebg/<id>.jpg is turned into a URL
     * by AppUtils.buildBaseUrl.
     */
    public final void loadTodayPicQuoteBg(){
        try {
            String todayQuoteBgId = prefs.getStringPref("KEY_TODAY_IMAGE_QUOTE_BG_ID", "");
            if (todayQuoteBgId != null && !todayQuoteBgId.isEmpty()) {
                List<String> bgIds =
                        Arrays.asList(todayQuoteBgId.split(",", -1));
                // Arrays.asList gives a fixed-size list that still allows set, which is all
                // Collections.shuffle needs.
                Collections.shuffle(bgIds);
                if(bgIds != null && bgIds.size()>0) {
                    todayQuoteBgId = bgIds.get(0).trim();
                }else{
                    todayQuoteBgId = "";
                }
                if (todayQuoteBgId != null && !todayQuoteBgId.isEmpty()) {
                    if (todayQuoteImage != null) {
                        final String refImage = "todayimagequotebg/" +
                                todayQuoteBgId + ".jpg";
                        String frontUrl = AppUtils.buildBaseUrl(refImage);
                        com.bumptech.glide.m_2 options =
                                (com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(this)
                                        .c(this)
                                        .u(frontUrl)
                                        .i(R.drawable.todaypicquotebg);
                        options = (com.bumptech.glide.m_2) options.r(R.drawable.todaypicquotebg);
                        ((com.bumptech.glide.m_2)options.
                                f(ImageOptions.DISK_CACHE)).N(todayPicQuoteImage);
                    }
                }
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Same selection as loadTodayPicQuoteBg, but from KEY_TODAY_QUOTE_BG_ID under todayquotebg/
     * and into todayQuoteImage; a null todayQuoteImage, as before showTodayQuoteCard has run,
     * skips the load.
     */
    public final void loadTodayQuoteBg(){
        try {
            String todayQuoteBgId = prefs.getStringPref("KEY_TODAY_QUOTE_BG_ID", "");
            if (todayQuoteBgId != null && !todayQuoteBgId.isEmpty()) {
                List<String> bgIds =
                        Arrays.asList(todayQuoteBgId.split(",", -1));
                Collections.shuffle(bgIds);
                if(bgIds != null && bgIds.size()>0) {
                    todayQuoteBgId = bgIds.get(0).trim();
                }else{
                    todayQuoteBgId = "";
                }
                if (todayQuoteBgId != null && !todayQuoteBgId.isEmpty()) {
                    if (todayQuoteImage != null) {
                        final String refImage = "todayquotebg/" +
                                todayQuoteBgId + ".jpg";
                        String frontUrl = AppUtils.buildBaseUrl(refImage);
                        com.bumptech.glide.m_2 options =
                                (com.bumptech.glide.m_2) com.bumptech.glide.b_2.b(this)
                                        .c(this)
                                        .u(frontUrl)
                                        .i(R.drawable.todayquotebg);
                        options = (com.bumptech.glide.m_2) options.r(R.drawable.todayquotebg);
                        ((com.bumptech.glide.m_2)options.
                                f(ImageOptions.DISK_CACHE)).N(todayQuoteImage);
                    }
                }
            }
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Needs todayQuoteText and todayQuoteCard looked up first, which showTodayQuoteCard does;
     * otherwise the NullPointerException is logged. Text over 160 characters is cut to 160 plus
     * "...", so a 200-character description shows 163, rendered as HTML.
     */
    public final void showTodayQuote(){
        try {
            if(todayQuote != null && todayQuote.getDescription() != null && !todayQuote.getDescription().isEmpty()){
                String fullDescription = todayQuote.getDescription();
                String description = fullDescription;
                if(description.length() > 160) {
                    description = description.substring(0, 160) + "...";
                }
                todayQuoteText.setText(Html.fromHtml(description));

                loadTodayQuoteBg();

                todayQuoteCard.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);}
    }

    /**
     * The views are looked up before loadStoryFromPrefs because it may call showTodayQuote at
     * once, which writes into them. The card tap goes to DashboardClick code 0, attached even if
     * no quote ends up shown.
     */
    public final void showTodayQuoteCard(){
        try {
            todayQuoteCard = findViewById(R.id.dashboardTodayQuoteCardLayout);
            todayQuoteText = findViewById(R.id.dashboardTodayQuoteText);
            todayQuoteImage = findViewById(R.id.dashboardTodayQuoteSquareImage);

            loadStoryFromPrefs();
            todayQuoteCard.setOnClickListener(new DashboardClick(this,0));
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Builds four header icons whose type ids 1111 to 4444 are values onItemClick switches on;
     * names, titles and ids are parallel arrays matched by index. Four columns put all icons in
     * one row, and nested scrolling is off so the outer scroll view does the scrolling.
     */
    public final void setupIcons(){
        try {
            Resources res = getResources();
            String[] itemIconNames = new String[]{"category",
                    "pictures", "random", "articles"};
            String[] itemIconTitles = new String[]{res.getString(R.string.icon_header_text1),
                    res.getString(R.string.icon_header_text2), res.getString(R.string.icon_header_text3),
                    res.getString(R.string.icon_header_text4)};
            int[] itemIconTypeIds = new int[]{1111, 2222, 3333, 4444};
            for (int i = 0; i < itemIconNames.length; i++) {
                CategoryModel2 myList = new CategoryModel2();
                myList.setType(itemIconNames[i]);
                myList.setCategoryName(itemIconTitles[i]);
                myList.setTypeId(itemIconTypeIds[i]);
                iconItems.add(myList);
            }
            RecyclerView rv = findViewById(R.id.dashboard_icons_recycler_view);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            rv.setLayoutManager(layoutManager);
            iconsAdapter = new CategoryAdapter2(this, iconItems, 1);
            iconsAdapter.setClickListener(this);
            rv.setAdapter(iconsAdapter);
            rv.setNestedScrollingEnabled(false);
        }catch (Exception e){AppUtils.logException(e);}
    }

    /**
     * Adds one inactive dot per count from sliderAdapter.a() to sliderDots, with 8-pixel side
     * margins. It has no try block of its own, so a failure surfaces in setupSlider's catch after
     * the adapter is set but before the page callback is registered.
     */
    public final void setupSliderDots() {
        ImageView[] dots = new ImageView[sliderAdapter.a()];
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getApplicationContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
            dots[i].setLayoutParams(params);
            sliderDots.addView(dots[i]);
        }
    }

    /**
     * Routes a tapped grid item by type id: 1111 category list, 2222 picture quotes, 3333 latest
     * picture quotes, 4444 articles, 5555 a text list titled Short Quotes, 6666 poems with id 100,
     * 7777 favourite text quotes, 8888 favourite pictures; any other id opens a text list named
     * after the category with its id as MAIN_CATEGORY_ID. A null item shows the error snackbar and
     * logs no event; an item that is not a CategoryModel2 throws into the catch.
     */
    @Override
    public final void onItemClick(View view, int position, Object obj) {

        try {
            AppUtils.vibrateShort(this);
            loadingDialog.show();
            com.bumptech.glide.c_2.U();
            String tag = "Short Quotes";
            CategoryModel2 categoryModel = (CategoryModel2) obj;
            if (categoryModel != null) {
                if (categoryModel.getTypeId() == 1111) {
                    //Open Main Category List
                    tag = "CATEGORIES";
                    Intent intent = new Intent(this, CategoryListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 2222) {
                    tag = "PIC_QUOTES";
                    Intent intent = new Intent(this, PictureQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Picture Quotes");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 3333) {
                    //Open Latest
                    tag = "Latest Quotes";
                    Intent intent = new Intent(this, PictureQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Latest Quotes");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 4444) {
                    //Articles
                    tag = "ARTICLES";
                    Intent intent = new Intent(this, ArticlesListActivity.class);
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 5555) {
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", tag);
                    intent.putExtra("MAIN_CATEGORY_ID", "");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 6666) {
                    tag = "POEMS";
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", getResources().getString(R.string.poems));
                    intent.putExtra("MAIN_CATEGORY_ID", "100");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 7777) {
                    tag = "FAVOURITES";
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Favourites");
                    intent.putExtra("MAIN_CATEGORY_ID", "");
                    startActivity(intent);
                } else if (categoryModel.getTypeId() == 8888) {
                    Intent intent = new Intent(this, PictureQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", "Favourites");
                    tag = getResources().getString(R.string.menu_fav_picture_quotes);
                    startActivity(intent);
                } else {
                    tag = categoryModel.categoryName;
                    Intent intent = new Intent(this, TextQuotesListActivity.class);
                    intent.putExtra("MAIN_CATEGORY_NAME", categoryModel.categoryName);
                    intent.putExtra("MAIN_CATEGORY_ID", String.valueOf(categoryModel.getTypeId()));
                    startActivity(intent);
                }
            } else {
                AppUtils.showSnackbar(mainLayout, adContainer, getResources().getString(R.string.error_msg), -1);
                tag = "";
            }
            if (tag != null && !tag.isEmpty()) {
                AppUtils.logActivityEvent(analytics, screenName, "HEADER_ICONS", tag);
            }
            // Dismissed on the normal path as well as in the catch, so the dialog shown at entry
            // never outlives the tap.
            AppUtils.dismissSafely(loadingDialog);
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(mainLayout, adContainer, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e);
        }
    }

    /**
     * Handles tagged items from the article and picture rows; a null tag throws on equals and ends
     * in the catch. For ARTICLE the tapped entry becomes MainActivity.currentArticle before
     * DetailArticleActivity starts; an empty list or null entry returns without opening anything,
     * and an out-of-range position reaches the catch and shows the error snackbar.
     */
    @Override
    public final void onItemTagClick(View view, int position, String tag) {
        try {
            AppUtils.vibrateShort(this);
            com.bumptech.glide.c_2.U();
            if (tag.equals("ARTICLE")) {
                if (MainActivity.articles != null ) {
                    if(MainActivity.articles.size()>0) {
                        if(MainActivity.articles.get(position)!=null) {
                            MainActivity.currentArticle =
                                    (Article) MainActivity.articles.get(position);
                        }else{return;}
                    }else{return;}
                    AppUtils.vibrateShort(this);
                    Intent intent = new Intent(this, DetailArticleActivity.class);
                    startActivity(intent);
                    if (MainActivity.articles.get(position) != null)
                        AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD",
                                "Article ID: " + ((Article) (MainActivity.articles.get(position))).id);
                }
            } else if (tag.equals("IMAGE_SET1")) {
                    // Each picture tap rebuilds MainActivity.imageItems from that row with
                    // refreshed favourite flags, then passes the tapped position as STORY_POS, so
                    // the index and the list come from the same row.
                    MainActivity.imageItems = new ArrayList<>();
                    ArrayList items = markFavourites(picSet1Items);
                    MainActivity.imageItems.addAll(items);
                    Intent intent = new Intent(this, DetailQuoteImageActivity.class);
                    intent.putExtra("STORY_POS", position);
                    startActivity(intent);
                    AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "ITEM_PIC1_TAP");
            } else if (tag.equals("IMAGE_SET2")) {
                    MainActivity.imageItems = new ArrayList<>();
                    ArrayList items = markFavourites(picSet2Items);
                    MainActivity.imageItems.addAll(items);
                    Intent intent = new Intent(this, DetailQuoteImageActivity.class);
                    intent.putExtra("STORY_POS", position);
                    startActivity(intent);
                    AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "ITEM_PIC2_TAP");
            }
        }catch (Exception e){
            AppUtils.showSnackbar(mainLayout, adContainer, getResources().getString(R.string.error_msg), -1);
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);}
    }

    /**
     * Reads settings into fields, creates the lists setupViews binds and finds the section
     * layouts. Only super and setContentView run outside the try; a later failure is logged, the
     * loading dialog dismissed and the remaining fields stay unset.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sidemenu);
        try {
            loadingDialog=AppUtils.createProgressDialog(this);
            mainLayout = findViewById(R.id.sideMenuLayoutId);
            // Stored in MainActivity.isConnected, which showRateButton reads later.
            MainActivity.isConnected = AppUtils.isNetworkAvailable(this);
            prefs = AppPreferences.getInstance(getApplicationContext());
            analytics = FirebaseAnalytics.getInstance(this);
            imageLoader = DataStore.getInstance();

            notificationInfoTapAllowed = prefs.getBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", false);

            MainActivity.appLaunchCount = prefs.getIntPref("KEY_APP_LAUNCH_COUNT", 0);
            ratingEnabled = prefs.getBooleanPref("KEY_APP_RATING", false);
            shareAppEnabled = prefs.getBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", false);
            SharedPreferences sharedPreferences = DefaultPreferences.getDefaultSharedPreferences(getApplicationContext());
            notificationsEnabled = sharedPreferences.getBoolean(getResources().getString(R.string.key_notification_enable),
                    true);
            MainActivity.showRatingPrompt = false;

            // Raised on every third launch once past the first, while rating is not done: counts
            // 3, 6 and 9 qualify, and 0 fails the greater-than-one test even though 0 % 3 is 0.
            if ((MainActivity.appLaunchCount > 1 && MainActivity.appLaunchCount % 3 == 0) && !ratingEnabled)
                MainActivity.showRatingPrompt = true;
            showShareIcon = false;

            // The share icon is offered only after rating is done and while sharing is not yet
            // recorded.
            if (ratingEnabled && !shareAppEnabled)
                showShareIcon = true;

            com.bumptech.glide.c_2.G = prefs.getIntPref("KEY_DOWNLOAD_COUNT", 0);
            notificationInfoTapAllowed = prefs.getBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", false);

            popularItems = new ArrayList<>();
            authorItems = new ArrayList<>();
            categoryItems = new ArrayList<>();
            featuredItems = new ArrayList<>();
            moreFeaturedItems = new ArrayList<>();
            iconItems = new ArrayList<>();
            // MainActivity.cachedList starts as a new empty list each time this screen is created.
            MainActivity.cachedList = new ArrayList<>();
            popularLayout = findViewById(R.id.dashboard_popular_layout);
            categoryLayout = findViewById(R.id.dashboard_quotes_category_layout);
            topLayout = findViewById(R.id.dashboard_quotes_top_layout);
            featuredLayout = findViewById(R.id.dashboard_featured_layout);
            articlesLayout = findViewById(R.id.dashboard_articles_layout);
            moreAppsLayout = findViewById(R.id.dashboard_moreapps_layout);
            moreFeaturedLayout = findViewById(R.id.dashboard_more_featured_layout);
            picCategory1Layout = findViewById(R.id.dashboard_pic_category1_layout);
            picCategory2Layout = findViewById(R.id.dashboard_pic_category2_layout);
            notificationIcon = findViewById(R.id.homeReminderIcon);

            viewPager = findViewById(R.id.dashboard_viewPager);
            sliderItems = new ArrayList<>();

            dbReady = prefs.getBooleanPref("KEY_IS_DB_READY", false);

            // The local query helper is created here and released in onDestroy; the random query
            // asks for randomLimit, 5, items and reports to SideMenuDataCallback code 2.
            listenerTask = new ListenerTask(getApplicationContext());
            int categoryCount = randomLimit;
            ((ActionCallback) listenerTask.target).submit(new RandomDetailsQuery("50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60",
                    categoryCount, new SideMenuDataCallback(this,2), 2));

            try {
                adContainer = findViewById(R.id.adView_sidemenu);
                // When the flag is set, the banner is created and SideMenuRunnable2 code 3 is
                // posted to the container, so it runs on the main thread once the container is
                // attached. This block has its own try, so an ad failure is logged without
                // dismissing the loading dialog.
                if(com.bumptech.glide.c_2.n) {//ads
                    adBanner = new BannerView(this);
                    adContainer.post(new SideMenuRunnable2(this,3));
                    com.bumptech.glide.c_2.D(this);
                }
            }catch (Exception e){AppUtils.logException(e);}

        }catch (Exception e){
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Releases in turn the ad banner, the local query helper (runHelperTask, then the field is
     * cleared), the ad container's views, whichever of the no-network, secondary and progress
     * dialogs are showing, and the articles adapter's native ads. Each step is null-checked
     * because setup may have stopped early in onCreate or setupViews.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(adBanner != null) {
            adBanner.destroy();
        }
        if (listenerTask != null) {
            listenerTask.runHelperTask();
            listenerTask = null;
        }
        if(adContainer !=null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (noNetworkDialog != null) {
            if (noNetworkDialog.isShowing()) {
                noNetworkDialog.cancel();
            }
        }
        if (secondaryDialog != null) {
            if (secondaryDialog.isShowing()) {
                secondaryDialog.cancel();
            }
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
        if(articlesAdapter!= null){
            articlesAdapter.clearNativeAds();
        }
    }

    /**
     * Finishing is the whole back action; if finish throws, the exception is logged and finish is
     * tried again, and once more from the inner catch.
     */
    @Override
    public final void onBackPressed() {
        try {
            finish();
        }catch (Exception e){
            try {
                AppUtils.logException(e);
                finish();
            }catch (Exception e2){AppUtils.logException(e2);
                finish();}
        }
    }

    /**
     * Inflates menu_sidemenu; returning true shows the menu, whose taps reach
     * onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sidemenu, menu);
        return true;
    }

    /**
     * Public with one View parameter, the form a layout's onClick attribute requires. Fades the
     * tapped view in when one is given, opens the category list with type id 2 and logs
     * VIEW_ALL_QUOTE_TYPES.
     */
    public void dashboardShowAllCategoryTap(View view) {
        if (view != null) {
            AppUtils.fadeIn(this, view);
        }
        openCategoryList(2);
        AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "VIEW_ALL_QUOTE_TYPES");
        com.bumptech.glide.c_2.U();
    }

    /**
     * Opens the full articles list after a tick vibration; the view argument is not read.
     */
    public void dashboardShowAllArticlesTap(View view) {
        AppUtils.vibrateTick(this);
        Intent intent = new Intent(this, ArticlesListActivity.class);
        startActivity(intent);
        AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "VIEW_ALL_ARTICLES");
        com.bumptech.glide.c_2.U();
    }

    /**
     * Fades the tapped view in when given, then opens the category list with type id 5, the
     * captions type.
     */
    public void dashboardShowAllCaptionsTap(View view) {
        if (view != null) {
            AppUtils.fadeIn(this, view);
        }
        openCategoryList(5);
        AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "VIEW_ALL_CAPTIONS");
    }

    /**
     * Maps menu ids to screens: favourite pictures, love letters with category id 144, poems with
     * id 100, favourite text quotes, videos and settings; the letters entry logs the menu_short
     * string as its tag. Other ids start nothing and log nothing because tag stays empty, and the
     * return value always comes from super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            com.bumptech.glide.c_2.U();
            String tag = "";
            int id = item.getItemId();

            AppUtils.vibrateShort(this);
            if (id == R.id.action_fav_picture_quotes) {
                Intent intent = new Intent(this, PictureQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", "Favourites");
                tag = getResources().getString(R.string.menu_fav_picture_quotes);
                startActivity(intent);
            } else if (id == R.id.action_letters) {
                Intent intent = new Intent(this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", getResources().getString(R.string.love_letters));
                intent.putExtra("MAIN_CATEGORY_ID", "144");
                tag = getResources().getString(R.string.menu_short);
                startActivity(intent);
            } else if (id == R.id.action_poems) {
                Intent intent = new Intent(this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", getResources().getString(R.string.poems));
                intent.putExtra("MAIN_CATEGORY_ID", "100");
                tag = getResources().getString(R.string.menu_poems);
                startActivity(intent);
            } else if (id == R.id.action_fav_quotes) {
                tag = "FAVOURITES";
                Intent intent = new Intent(this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", "Favourites");
                intent.putExtra("MAIN_CATEGORY_ID", "");
                startActivity(intent);
            } else if (id == R.id.action_videos) {
                tag = "VIDEOS";
                startActivity(new Intent(this, VideoListActivity.class));
            } else if (id == R.id.action_settings) {
                //Settings
                tag = "SETTINGS";
                startActivity(new Intent(this, SettingsActivity.class));
            }
            if (!tag.isEmpty()) {
                AppUtils.logActivityEvent(analytics, screenName, "SIDE_RIGHT_MENU", tag);
            }
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the ad banner and removes a pending resumeRunnable so it cannot fire while the screen
     * is in the background; onResume posts it again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (adBanner != null)
            adBanner.pause();
        if (resumeRunnable != null)
            handler.removeCallbacks(resumeRunnable);
    }

    /**
     * Request 111 reports under NOT_SQUARE_LAYOUT: a grant updates the card state with the system
     * check skipped, a denial or an empty result opens the settings dialog, and SHOW_LAYOUT is
     * logged either way. Request 222 reacts only to a grant; a denial changes nothing. An empty
     * grantResults array counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Notification permission granted
                updateNotificationState(true);
                AppUtils.logActivityEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "PERM_GRANTED");
            } else {
                showNotificationSettingsDialog();
            }
            AppUtils.logActivityEvent(analytics, screenName, "NOT_SQUARE_LAYOUT", "SHOW_LAYOUT");
        } else if (requestCode == 222) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Notification permission granted
                updateNotificationState(true);
                AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "PERM_GRANTED");
            }
        }
    }

    /**
     * Resumes the ad banner, redraws the authors grid and posts resumeRunnable after
     * resumeDelayMillis, so each return restarts the nine-second wait.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adBanner != null)
            adBanner.resume();
        if (authorRecycler != null){
            authorRecycler.invalidate();
        }
        if (resumeRunnable != null)
            handler.postDelayed(resumeRunnable, resumeDelayMillis);

        boolean checkNotificationEnabled = DefaultPreferences.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean(getResources().getString(R.string.key_notification_enable),
                true);
        // The last two tests together mean the stored switch differs from the cached one. For
        // example, switched off in settings while cached as on: notificationsEnabled becomes false
        // and updateNotificationState rechecks the real permission, turning the bell into the
        // error icon.
        if(permissionChanged || (checkNotificationEnabled && !notificationsEnabled)||
                (!checkNotificationEnabled && notificationsEnabled)) {
            notificationsEnabled = checkNotificationEnabled;
            updateNotificationState(false);
        }
    }

}
