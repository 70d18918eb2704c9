/*
 * Shows one article taken from the static MainActivity.currentArticle. It renders the HTML body in
 * a WebView using the saved font size and theme colors, fills the title, author, image-credit and
 * source views, and loads a header image with Glide. onCreate binds views and listeners, reads the
 * font preference and intent extras, starts text-to-speech setup on a separate thread, then calls
 * loadArticle. loadArticle posts delayed loads of a "more apps" banner and a related-articles
 * list. Picking a related item swaps MainActivity.currentArticle and runs loadArticle again on the
 * same views. speakArticle queues the title and plain text in length-limited chunks, and lifecycle
 * callbacks pause, stop and release the ad helper and the speech engine.
 */
package com.galnonia.beenlovememory.activities;

import prefs.QuoteImageViewHolder;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Article;

import cache.CachePolicy;

import checks.Checks;

import chunks.ChunkIterator;
import chunks.SplitStrategy;

import app.tasks.DirectExecutor;

import base.BaseActivity;

import functions.FixedLengthStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.ActionClickListener;
import app.callbacks.ArticleActionClickListener;
import app.callbacks.BannerImageTarget;
import app.callbacks.TtsInitListener;

import app.adapter.AppRequestBuilder;
import app.adapter.AppRequestManager;
import app.adapter.OnObjectClickListener;
import app.adapter.MixedContentAdapter;

import app.remoteconfig.BottomSheetController;

import ads.BannerAdHelper;

import app.memory.util.AppUtils;

public class DetailArticleActivity extends BaseActivity implements OnObjectClickListener
{
    /**
     * Points back at this same instance once onCreate runs; it is passed to helpers that need the
     * activity from inside callbacks.
     */
    public DetailArticleActivity activity = null;
    public FirebaseAnalytics analytics;
    public NestedScrollView scrollView = null;
    public TextView titleView, authorView, sourceView, imgSourceView;
    public TextToSpeech tts;
    /**
     * Cleared in onResume; when true, onItemClick stops the engine and speaks the newly chosen
     * article after a delay.
     */
    public boolean isReadingAloud = false;
    public WebView webView = null;
    public Dialog loadingDialog = null;
    public FrameLayout adContainer;
    public AppCompatImageView ttsImage, shareImage, headerImage;
    public MixedContentAdapter adapter;
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Raw list whose elements onItemClick casts to Article; a clicked item is matched to its entry
     * by id through AppUtils.indexOfId.
     */
    public ArrayList articles = new ArrayList();
    public RecyclerView articlesRecyclerView;
    /**
     * Keeps the article's markup for the WebView, while contentText is replaced with its
     * plain-text form for speech.
     */
    public String htmlContent;
    public RelativeLayout rootLayout = null, mainView = null;
    public LinearLayout readMoreLayout;
    public LinearLayout moreAppsLayout;
    public BannerAdHelper adHelper;
    /**
     * Set when the system TTS settings screen is opened, so onResume rebuilds the engine once and
     * then clears it.
     */
    public boolean returnedFromTtsSettings = false;
    /**
     * Starts true and turns false only when building the engine throws; every use of tts is gated
     * on it.
     */
    public boolean ttsSupported = true;
    public SharedPreferences prefs = null;
    /**
     * titleText and contentText feed speakArticle; serveUrl stays empty unless the SERVE_URL extra
     * is present.
     */
    public String contentText="", titleText="", serveUrl="" ;
    /**
     * The default of 17 is overwritten in onCreate by AppUtils.computeTextSize of the stored
     * preference; the title uses this value plus 4 sp.
     */
    public float fontSize = 17;
    /**
     * Consumed once by loadArticle and reset there, so later article switches take the normal
     * header-image URL path.
     */
    public boolean isFromNotification= false;
    /**
     * Simple class name, passed as the screen label with every analytics event from this screen.
     */
    public final String screenTag = getClass().getSimpleName();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_article);
        try
        {
            this.activity = DetailArticleActivity.this;
            rootLayout = findViewById(R.id.detailArticleLayoutId);
            loadingDialog = AppUtils.createProgressDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);
            int textSizeInt = 0;

            // Ad setup has its own try so a failure here is only logged and the rest of onCreate
            // still runs.
            try
            {
                adContainer = this.findViewById(R.id.adView_detail_article);
                if (c_2.n)
                {
                    adHelper = new BannerAdHelper(this);
                    // Loading is posted to the container's queue, so it runs after onCreate
                    // returns rather than inline.
                    this.adContainer.post(new Runnable()
                    {
                        public void run() {
                            adHelper.loadInto(adContainer);
                        }
                    });
                }
            }
            catch(Exception ex)
            {
                AppUtils.logException(ex);
            }

            prefs = QuoteImageViewHolder.getPreferences(this.getApplicationContext());
            // Missing key falls back to 0; AppUtils.computeTextSize turns the stored step into an
            // sp size.
            textSizeInt = prefs.getInt(this.getString(R.string.key_font_size), 0);
            fontSize = AppUtils.computeTextSize(textSizeInt);

            Intent intent = getIntent();
            // hasExtra guards keep the field defaults (false and "") when the screen is opened
            // without these extras.
            if(intent.hasExtra("IS_FROM_NOTIFICATION"))
                isFromNotification = intent.getBooleanExtra("IS_FROM_NOTIFICATION", false);

            if(intent.hasExtra("SERVE_URL"))
                serveUrl = intent.getStringExtra("SERVE_URL");

            Toolbar toolbar = findViewById(R.id.detailArticleToolbar);
            // Empty toolbar title; the article title is shown in titleView instead.
            toolbar.setTitle("");

            setSupportActionBar(toolbar);
            // The same listener class serves the navigation icon, source, speech and share
            // controls, told apart by the integer code 0 to 3.
            toolbar.setNavigationOnClickListener(new ArticleActionClickListener(this, 0));

            mainView = (RelativeLayout) findViewById(R.id.detailArticleMainView);
            scrollView = (NestedScrollView) findViewById(R.id.detailArticleNestedScrollView);
            ttsImage = findViewById(R.id.detailArticleTTSSpeechImage);
            shareImage = findViewById(R.id.detailArticleShareImage);
            titleView = findViewById(R.id.article_title_id);
            headerImage = findViewById(R.id.article_header_image_id);
            authorView = findViewById(R.id.article_author_id);
            imgSourceView = findViewById(R.id.article_img_source_id);
            sourceView = findViewById(R.id.article_source_id);
            webView = (WebView) findViewById(R.id.detailArticleWebView);
            readMoreLayout = findViewById(R.id.detail_article_readmore_layout);
            moreAppsLayout = findViewById(R.id.detailArticleMoreAppsLayout);
            articlesRecyclerView = findViewById(R.id.detail_articles_recycler_view);

            sourceView.setOnClickListener(new ArticleActionClickListener(this, 1));
            ttsImage.setOnClickListener(new ArticleActionClickListener(this, 2));
            shareImage.setOnClickListener(new ArticleActionClickListener(this, 3));

            // Engine construction is moved off the main thread; readiness is reported later to
            // TtsInitListener.
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run()
                {
                    initTextToSpeech();
                }
            });
        }
        catch(Exception e)
        {
            // On a setup failure the main view is made visible and the dialog dropped, so the
            // screen does not stay in its loading state.
            mainView.setVisibility(View.VISIBLE);
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }

        // Runs even when setup above failed, so loadArticle's own null check and catch handle the
        // outcome.
        loadArticle();
    }

    /**
     * Builds the engine with a TtsInitListener that receives the asynchronous init result; on
     * failure speech is disabled and an error snackbar shown.
     */
    public final void initTextToSpeech()
    {
        try
        {
            tts = new TextToSpeech(this, new TtsInitListener(this));
        }
        catch(Exception ex)
        {
            // With this false, speakArticle shows the "not supported" message and onPause and
            // onDestroy skip the engine.
            ttsSupported= false;
            AppUtils.showSnackbar(rootLayout, adContainer,getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", "TTS_ERROR");
            AppUtils.logException(ex);
        }
    }

    /**
     * Fills every article view from MainActivity.currentArticle; called at startup and again each
     * time a related article is picked.
     */
    public final void loadArticle()
    {
        try
        {
            // The article comes from MainActivity.currentArticle, not from the intent. When it
            // is null there is nothing to show, so the dialog is dismissed and an error is shown
            // instead.
            if(MainActivity.currentArticle==null)
            {
                AppUtils.dismissSafely(loadingDialog);
                mainView.setVisibility(View.VISIBLE);
                AppUtils.showSnackbar(rootLayout, adContainer,getString(R.string.error_msg), Snackbar.LENGTH_SHORT);

                return;
            }
            c_2.T(activity, false);
            String articleId = String.valueOf(MainActivity.currentArticle.getId());
            contentText= MainActivity.currentArticle.getContent();
            titleText= MainActivity.currentArticle.getTitle();

            this.htmlContent=contentText;
            // Converts the HTML to plain text, e.g. "<p>Hi</p>" becomes "Hi", which speakArticle
            // reads out.
            contentText = AppUtils.fromHtmlCompat(htmlContent).toString();

            // The background and text colors are turned into strings and passed with the font size
            // into the generated page.
            String backgroundColor = d_2.p(this, R.color.activity_background);
            String fontColor = d_2.p(this, R.color.article_desc_text_color);

            String pageHtml = AppUtils.buildHtmlContent(fontSize, htmlContent, backgroundColor, fontColor);

                // The asset base URL lets the generated page reference bundled files by relative
                // path.
                webView.loadDataWithBaseURL("file:///android_asset/", pageHtml, "text/html; charset=UTF-8", null,null);
                titleView.setText(titleText);
                // Title is 4 sp above the body, e.g. a body size of 17 gives 21 sp.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 4);

            if(MainActivity.currentArticle.getAuthor()!=null && !MainActivity.currentArticle.getAuthor().isEmpty())
            {
                String author =  "By " + MainActivity.currentArticle.getAuthor().trim();
                authorView.setText(author);
                authorView.setVisibility(View.VISIBLE);
            }

            // The value is trimmed before the emptiness check, so a whitespace-only credit leaves
            // the view unchanged.
            if(MainActivity.currentArticle.getImgSrc()!=null  && !MainActivity.currentArticle.getImgSrc().trim().isEmpty())
            {
                String img_src = "Image by " + MainActivity.currentArticle.getImgSrc().trim();
                imgSourceView.setText(img_src);
            }

            if(MainActivity.currentArticle.getSrc()!=null && !MainActivity.currentArticle.getSrc().isEmpty() )
            {
                // Source is shown as an underlined italic link, and the share control only becomes
                // visible when a source exists.
                sourceView.setText(AppUtils.fromHtmlCompat("<u><i> Source </i></u>"));
                sourceView.setMovementMethod(LinkMovementMethod.getInstance());
                sourceView.setTextColor(getResources().getColor(R.color.rating_color1));
                shareImage.setVisibility(View.VISIBLE);
            }

            String headerImgPath = MainActivity.currentArticle.getImgPath();

            String baseUrl= "";
            // A notification launch with a serve URL resolves the image against that URL and logs
            // the code extracted from it; the flag is then cleared.
            if(isFromNotification && !serveUrl.isEmpty())
            {
                baseUrl = AppUtils.resolveUrl(headerImgPath, serveUrl);
                isFromNotification= false;
                String tail = AppUtils.extractCode(serveUrl);
                AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", tail);
            }
            else
            {
                baseUrl = AppUtils.buildBaseUrl(headerImgPath);
            }

            // The same article background drawable is passed to both builder calls after the URL.
            com.bumptech.glide.m_2 builder = com.bumptech.glide.b_2.b(this).c(this).u(baseUrl)
                    .i(R.drawable.artilce_bg)
                    .r(R.drawable.artilce_bg);

            builder.f(CachePolicy.DEFAULT).into(headerImage);

            // Both follow-up loads wait AppUtils.limit milliseconds after the article itself has
            // been set up.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    loadMoreApps();
                }
            }, AppUtils.limit);
            // Related articles are loaded by a separate runnable that gets this activity and code
            // 1.
            handler.postDelayed(new app.callbacks.RelatedArticlesLoader(this, 1), AppUtils.limit);

            c_2.T(activity, false);
        }
        catch(Exception exc)
        {
            mainView.setVisibility(View.VISIBLE);
            AppUtils.showSnackbar(rootLayout, adContainer,getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(exc);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Shows one randomly chosen banner only when MainActivity.adClicked is set and c_2.F holds at
     * least one entry; every failure is only logged.
     */
    public final void loadMoreApps()
    {
        try
        {
            if(MainActivity.adClicked && c_2.F!=null && moreAppsLayout!=null && c_2.F.length()>0)
            {
                Random random = new Random();
                JSONArray moreApps = c_2.F;
                // nextInt(length) yields an index from 0 to length-1; the length > 0 check above
                // matters because nextInt rejects 0.
                int randIndex = random.nextInt(moreApps.length());
                JSONObject app = moreApps.getJSONObject(randIndex);

                // The entry needs both keys, and the activity must still be alive because this
                // runs after a delay.
                if(app!=null && app.has("package") && app.has("bannerUrl") && AppUtils.isContextAlive(activity))
                {
                    String imgSrc= app.getString("bannerUrl");
                    String appPackage = app.getString("package");
                    String baseUrl = AppUtils.buildBaseUrl(imgSrc);
                    // Last dot-separated segment of the package name, e.g. "com.example.notes"
                    // gives "notes"; it is handed to the click listener and the image target.
                    String dbTail = appPackage.split("\\.")[appPackage.split("\\.").length - 1];

                    TextView moreAppsTitleView = findViewById(R.id.detailArticleMoreAppsTitleTv);
                    AppCompatImageView moreAppsImageView = findViewById(R.id.detailArticleMoreAppsImageView);
                    moreAppsTitleView.setText(MainActivity.moreAppsTitle);

                    moreAppsImageView.setOnClickListener(new ActionClickListener(this, appPackage, dbTail, 0));

                    try
                    {
                        com.bumptech.glide.m_2 builder = com.bumptech.glide.b_2.f(activity.getApplicationContext()).f().W(baseUrl);
                        com.bumptech.glide.m_2 request = builder.f(CachePolicy.DEFAULT);

                        // The decoded image goes to a BannerImageTarget holding the view and the
                        // package tail, rather than straight into the view.
                        request.O(new BannerImageTarget(this, moreAppsImageView,dbTail, 0), null,
                                request, DirectExecutor.INSTANCE);
                    }
                    catch(Exception ex)
                    {
                        AppUtils.logException(ex);
                    }

                }
            }
        }
        catch (Exception exc) {
            AppUtils.logException(exc);
        }
    }

    /**
     * Makes the tapped related article current, scrolls to the top, hides the content behind the
     * loading dialog and reloads the whole screen with loadArticle.
     */
    @Override
    public final void onItemClick(View view, int position, Object obj)
    {
        try {
            AppUtils.vibrateShort(this);
            c_2.U();

            Article article = (Article) obj;
            // Finds the clicked article's position in articles by matching ids, so the list's own
            // Article object is used.
            int ind= AppUtils.indexOfId(article.getId(),articles);

            if(articles!=null && articles.size()>0 && articles.get(ind)!=null)
            {
                Article clickedArticle =(Article) articles.get(ind);
                if(clickedArticle !=null)
                {
                    MainActivity.currentArticle = clickedArticle;
                    loadingDialog.show();
                    // Back to the top of the article
                    scrollView.fullScroll(View.FOCUS_UP);
                    // Scrolls by the negated current offset, e.g. a scrollY of 1200 scrolls by
                    // -1200 to reach 0.
                    scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                    mainView.setVisibility(View.GONE);

                    if(adapter!=null)
                        adapter.clearNativeAds();

                    loadArticle();
                    // When reading aloud, current speech is stopped and restarted 2500 ms later;
                    // by then loadArticle has already replaced titleText and contentText.
                    if(isReadingAloud)
                    {
                        if(ttsSupported && tts!=null)
                        {
                            tts.stop();
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                speakArticle();
                            }
                        },2500);
                    }

                    if(articles.get(ind)!=null )
                    {
                        // Logs "Read more: " followed by the chosen article's id.
                        String content = "Read more: " + ((Article) articles.get(ind)).id;
                        AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", content);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(ex);
        }
    }

    /**
     * When c_2.n is false the screen just finishes; otherwise it calls c_2.U and c_2.T and does
     * not finish itself. Any exception falls back to finish.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            if(!c_2.n)
            {
                finish();
                return;
            }
            c_2.U();
            c_2.T(this, true);
        }
        catch(Exception e)
        {
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_article_detail, menu);
        return true;
    }

    /**
     * Releases the ad helper, empties and drops the ad container, clears native ads and shuts down
     * the speech engine.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(adHelper!=null)
            adHelper.destroy();

        if(adContainer!=null)
        {
            adContainer.removeAllViews();
            adContainer=null;
        }
        if(adapter!=null)
            adapter.clearNativeAds();

        if(ttsSupported && tts!=null)
        {
            // stop ends current speech before shutdown frees the engine's resources.
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            int id = item.getItemId();
            AppUtils.vibrateShort(this);

            // Opens the system TTS settings by action string; the flag makes onResume rebuild the
            // engine, which picks up changed settings.
            if (id == R.id.action_tts_settings)
            {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                returnedFromTtsSettings = true;
            }
                // Sits outside the if, so it runs for any menu item that reaches this point.
                AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", "TTS_SETTINGS");
        }
        catch (Exception ex)
        {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(ex);
        }

        // The superclass result is returned so items not handled here still get their default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Speaks the title and the plain-text body through the engine, or shows an error snackbar when
     * speech is unsupported or a step throws.
     */
    public final void speakArticle()
    {
        final String screenTag = this.screenTag;
        try
        {
            if(ttsSupported)
            {

                // The title is read first, followed by "..... " and then the plain-text body.
                String finalContent = titleText +"..... "+ contentText;
                if(this.tts!=null)
                    this.tts.stop();

                if(finalContent!=null)
                {
                    // Split the text into pieces short enough for the speech engine
                    int maxLength = TextToSpeech.getMaxSpeechInputLength()-1;
                    Checks.checkArgument("The length may not be less than 1", maxLength > 0);

                    // Chunks are produced by a FixedLengthStrategy capped at maxLength and read
                    // through its iterator into a list.
                    BottomSheetController splitter = new BottomSheetController(new FixedLengthStrategy(maxLength, 15));
                    ChunkIterator parts = ((SplitStrategy) splitter.target).iterator(splitter, finalContent);

                    List<String> sharedList = new ArrayList<>();
                    while (parts.hasNext())
                    {
                        sharedList.add((String) parts.next());
                    }
                    List<String> list = Collections.unmodifiableList(sharedList);
                    for(String text: list)
                    {
                        // QUEUE_ADD appends each chunk, so a text longer than maxLength plays as
                        // several utterances in order.
                        tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                    }
                }
                else
                {
                    AppUtils.showSnackbar(rootLayout, adContainer,getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                    AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", "TTS_ERROR");
                }
            }
            else
            {
                AppUtils.showSnackbar(rootLayout, adContainer,getResources().getString(R.string.text_to_speech_not_supported), Snackbar.LENGTH_SHORT);
                AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", "TTS_NOT_SUPPORTED");
            }
        }
        catch(Exception ex)
        {
            AppUtils.showSnackbar(rootLayout, adContainer,getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logActivityEvent(analytics, screenTag,"DETAIL_ARTICLE", "TTS_ERROR");
            AppUtils.logException(ex);
        }
    }

    @Override
    public final void onPause()
    {
        // Ads are paused and speech is stopped, so nothing keeps playing while the screen is in
        // the background.
        super.onPause();
        if(adHelper!=null) adHelper.pause();
        if(ttsSupported && tts!=null)
            tts.stop();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(adHelper!=null) adHelper.resume();
        // Only after a trip to the TTS settings is the engine rebuilt, and the flag is cleared so
        // it happens once.
        if(ttsSupported && returnedFromTtsSettings)
        {
            initTextToSpeech();
            returnedFromTtsSettings= false;
        }
        // Speech was stopped in onPause, so the reading state and the speaker icon are reset to
        // idle.
        isReadingAloud= false;
        ttsImage.setImageResource(R.drawable.speaker_on);
    }
}
