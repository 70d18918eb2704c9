/*
 * Shows a vertical, shuffled list of picture quotes for a category passed in the launching intent,
 * with a row of filter chips built from tag strings of the form name@value. onCreate reads the
 * intent and preferences, then routes through loadQuotesForCategory or loadQuotes. loadQuotes
 * reuses the session JSON held in MainActivity.cachedRightName when it is present and otherwise
 * starts a background task. loadQuotesFromPrefs falls back to the JSON stored in preferences and
 * retries once with the default set. setupRecyclerView is the common end point: it shuffles
 * quoteList, publishes it through the static MainActivity.imageItems and attaches the adapter, and
 * onDestroy clears that shared list.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Picture;

import com.google.gson.Gson;
import dc.d0;

import f.n_2;

import j1.f1_2;
import j1.s0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import l9.d_2;
import l9.f_2;

import app.callbacks.DeferredTask;
import app.callbacks.ImageDownloadTarget;
import app.callbacks.PictureListClickListener;
import app.callbacks.PictureListRefreshTask;

import app.adapter.NativeAdAdapter;

import x5.h_2;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

public class PictureQuotesListActivity extends n_2
{
	//Class Variables
	public PictureQuotesListActivity activityInstance = null;

	public LinearLayout emptyLayout = null;

	public AppPreferences prefs = null;

	public RecyclerView recyclerView = null;

	public NativeAdAdapter quotesAdapter = null;

	public LinearLayout noInternetLayout = null;

	public LinearLayout contentLayout = null;

	/**
	 * Network state sampled once in onCreate; loadQuotes and the chip visibility check read this
	 * snapshot, while the other paths query AppUtils.isNetworkAvailable again.
	 */
	public boolean hasNetwork = false;

	public Dialog progressDialog;
	public boolean showFullScreenToast =  false;
	public boolean hasPendingLoad = false;
	/**
	 * Set by loadQuotes when it is called with a non-empty set name; loadQuotesFromPrefs checks it
	 * so that a second empty result shows an error instead of retrying again.
	 */
	public boolean loadFailed = false;

	public FirebaseAnalytics analytics;

	public f_2 quoteRepository;

	public d_2 quoteSet;

	/**
	 * Filled from favourites, from stored JSON or by the background load; the adapter is given the
	 * copy in MainActivity.imageItems, not this list.
	 */
	public List quoteList = null;
	public Picture selectedQuote = null;
	public String categoryName = "";

	/**
	 * Extra wait before the refresh task in setupRecyclerView: 1500 ms after a network load,
	 * otherwise left at 0.
	 */
	public int delayMillis = 0;

	public int fullScreenTapCount = 0;

	public AppCompatImageView emptyImage;

	public FrameLayout adContainer;
	public h_2 adManager;
	public ChipGroup tagChipGroup = null;

	/**
	 * selectedTag holds the name part of the intent's tag, or defaultTag when there is none, and
	 * selectedTagValue holds its value part; a non-empty value skips category routing in onCreate.
	 */
	public String selectedTag = "";
	public String defaultTag = "";
	public String selectedTagValue = "";
	public String[] selectedTags;

	public final String logTag = getClass().getSimpleName();

	//Constant Fields
	public static final int defaultIndex = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_quotes_list);

		try
		{
			activityInstance =  this;
			contentLayout = findViewById(R.id.pictureQuotesListLayoutId);
			progressDialog = AppUtils.createProgressDialog(activityInstance);
			analytics = FirebaseAnalytics.getInstance(activityInstance);

			try
			{
				adContainer = findViewById(R.id.adView_pictureQuotesList);

				// Banner setup runs only when c_2.n is true; its own catch keeps a failure here
				// from stopping the rest of onCreate.
				if(c_2.n)
				{
					adManager = new h_2(activityInstance);
					adContainer.post(new PictureListRefreshTask(this, 1));
				}
			}
			catch (Exception e)
			{
				AppUtils.logException(e);
			}

			hasNetwork = AppUtils.isNetworkAvailable(activityInstance);

			quoteRepository = f_2.a();

			prefs = AppPreferences.getInstance(getApplicationContext());
			showFullScreenToast = prefs.getBooleanPref("KEY_FULL_SCREEN_PICTURE_QUOTE_TOAST", false);
			fullScreenTapCount = prefs.getIntPref("KEY_FULL_SCREEN_PICTURE_QUOTE_TAP_COUNT", 0);

			// The static list is shared with MainActivity; it is reset here for this screen and
			// cleared again in onDestroy.
			MainActivity.imageItems = new ArrayList<>();
			quoteList = new ArrayList<>();

			Intent currentIntent = getIntent();
			categoryName = currentIntent.getStringExtra("MAIN_CATEGORY_NAME");
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
		}

		try
		{
			Toolbar toolbar = findViewById(R.id.pictureQuotesListToolbar);
			E(toolbar);

			toolbar.setTitle(categoryName);
			toolbar.setNavigationOnClickListener(new PictureListClickListener(activityInstance, 0));

			recyclerView = findViewById(R.id.pictureQuotesListRecyclerView);
			emptyLayout = findViewById(R.id.pictureQuotesListEmptyLayout);

			emptyImage = findViewById(R.id.pictureQuotesListEmptyImage);

			tagChipGroup = findViewById(R.id.pictureQuotesListChipGroup);

			try
			{
				noInternetLayout = findViewById(R.id.pictureQuotesListNoInternetLayout);

				MaterialButton tryAgainButton = findViewById(R.id.noInternetTryagainButton);
				tryAgainButton.setOnClickListener(new PictureListClickListener(this, 1));
			}
			catch (Exception e)
			{
				AppUtils.dismissSafely(progressDialog);
				AppUtils.logException(e);
			}

			Intent currentIntent = getIntent();
			String tempTag = currentIntent.getStringExtra("SELECTED_TAG");

			// The first entry of selectedTags supplies defaultTag, so whatever ends up at index 0
			// decides the default filter.
			selectedTags = AppUtils.shuffleKeepingFirst(tempTag, MainActivity.categoryNames);

			if(selectedTags != null && selectedTags.length > 0)
			{
				// Entries must have the form name@value: for example "Love@x" gives defaultTag
				// "Love", while an entry without '@' makes index 1 throw, and the outer catch then
				// skips the rest of this setup.
				String[] filterTag = selectedTags[0].trim().split("@");
				defaultTag = filterTag[0].trim();
				String def_value = filterTag[1].trim();
			}

			// A tag passed in the intent wins over the default; "Love@x" gives selectedTag "Love"
			// and selectedTagValue "x".
			if(tempTag != null && !tempTag.isEmpty())
			{
				String[] data = tempTag.split("@");
				selectedTag = data[0].trim();
				selectedTagValue = data[1].trim();
			}
			else
			{
				selectedTag = defaultTag;
			}

			// With a tag value the quote list is loaded directly; without one, the category name
			// picks the loader.
			if(AppUtils.isNetworkAvailable(activityInstance))
			{
				if(!selectedTagValue.isEmpty())
				{
					try
					{
						if(quoteList != null)
							quoteList=new ArrayList<>();

						loadQuotes("");
					}
					catch(Exception e)
					{
						AppUtils.logException(e);
						AppUtils.dismissSafely(progressDialog);
					}
				}
				else
					loadQuotesForCategory();
			}
			else
			{
				AppUtils.dismissSafely(progressDialog);
				showNoInternet();
			}

			// Chips are added after the load has started; addTagChip checks each chip whose name
			// equals selectedTag.
			if(selectedTags != null && selectedTags.length > 0)
			{
				for(String tag : selectedTags) {
					addTagChip(tag.trim());
				}
			}

			tagChipGroup.setOnCheckedStateChangeListener(new m1.c_2(24, this));

			if(hasNetwork)
			{
				// The filter chips are shown only for the Picture Quotes category, and only when
				// the network was available at startup.
				if(categoryName.equals("Picture Quotes"))
					tagChipGroup.setVisibility(View.VISIBLE);
			}

			AppUtils.logActivityEvent(analytics, logTag, "LIST_IMAGE_QUOTES", selectedTag);
		}
		catch (Exception e)
		{
			AppUtils.dismissSafely(progressDialog);
			AppUtils.logException(e);
		}
	}

	public final void addTagChip(String tagValue)
	{
		try
		{
			// The name becomes the chip text and the value its view tag; a value without '@'
			// throws, is caught below, and no chip is added.
			String[] tagNames = tagValue.split("@");
			String tagName = tagNames[0];
			String color = tagNames[1];

			Chip menuTagChip = new Chip(activityInstance, null);
			ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(activityInstance, null, 0, R.style.Widget_AppTheme_Chip_Filter);
			menuTagChip.setChipDrawable(chipDrawable);
			menuTagChip.setText(tagName);
			menuTagChip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			menuTagChip.setTag(color);
			menuTagChip.setCheckable(true);
			// The minimum width is in pixels, while the text size above is 14 sp.
			menuTagChip.setMinimumWidth(200);
			menuTagChip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

			tagChipGroup.addView(menuTagChip);

			if(tagName.equals(selectedTag))
				menuTagChip.setChecked(true);
		}
		catch(Exception e)
		{
			AppUtils.dismissSafely(progressDialog);
			AppUtils.logException(e);
		}
	}

	public final void loadFavouriteQuotes()
	{
		try
		{
			// Favourites come from preferences, yet this path still needs the network and
			// otherwise shows the no-internet layout.
			if(AppUtils.isNetworkAvailable(activityInstance))
			{
				quoteList =  prefs.getFavouriteImages();

				// A null or empty favourites list shows the empty layout with an animated image in
				// place of the list.
				if(quoteList != null && quoteList.size() > 0)
				{
					setupRecyclerView();
				}
				else
				{
					AppUtils.dismissSafely(progressDialog);

					emptyLayout.setVisibility(View.VISIBLE);

					f1_2 animator = s0_2.a(emptyImage);
					animator.h(-50f);
					animator.f(750L);
					animator.c(1000L);
					animator.d(new DecelerateInterpolator(1.2f));
					animator.g();
				}
			}
			else
			{
				AppUtils.dismissSafely(progressDialog);
				showNoInternet();
			}
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
			AppUtils.dismissSafely(progressDialog);
		}
	}

	public final void loadQuotes(String setName)
	{
		try
		{
			// A non-empty session copy in the static MainActivity.cachedRightName skips the
			// network; loadQuotesFromPrefs then works from quoteList or from the stored JSON.
			if(MainActivity.cachedRightName != null && !MainActivity.cachedRightName.isEmpty())
			{
				loadQuotesFromPrefs();
				AppUtils.logActivityEvent(analytics, logTag, "FIREBASE_DB", "SESSION_COPY");
			}
			else
			{
				if(hasNetwork)
				{
					// Lengthens the wait before the refresh task that setupRecyclerView posts.
					delayMillis = 1500;

					String quoteSetName = prefs.getStringPref("KEY_PICTURE_QUOTE_SET", "quotes");

					//On a retry, fall back to the default quote set and remember that it was retried
					if(!setName.isEmpty())
					{
						quoteSetName = "quotes";
						loadFailed = true;
					}

					// An empty stored set name shows the generic error instead of loading.
					if(quoteSetName != null && !quoteSetName.isEmpty())
					{
						quoteSet = quoteRepository.b(quoteSetName);

						// The load runs on a new single-thread executor, so it stays off the UI
						// thread; DeferredTask receives this activity.
						Executor executor = Executors.newSingleThreadExecutor();
						executor.execute(new DeferredTask(1, this));
					}
					else
					{
						AppUtils.dismissSafely(progressDialog);

						AppUtils.showSnackbar(contentLayout, recyclerView, getString(R.string.error_msg), -1);
					}
				}
				else
				{
					AppUtils.dismissSafely(progressDialog);

					AppUtils.showSnackbar(contentLayout, recyclerView, getString(R.string.no_network_msg), -1);
				}
			}
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
			AppUtils.dismissSafely(progressDialog);
		}
	}

	public final void loadQuotesForCategory()
	{
		try
		{
			// Every category except Favourites ends in loadQuotes(""), the three listed names
			// included; only Favourites reads the saved favourites.
			if(categoryName.equals("Picture Quotes") ||
					categoryName.equals("Latest Quotes") ||
						categoryName.equals("Random"))
			{
				loadQuotes("");
			}
			else
			{
				if(categoryName.equals("Favourites"))
				{
					loadFavouriteQuotes();
				}
				else
				{
					loadQuotes("");
				}
			}
		}
		catch(Exception e)
		{
			AppUtils.dismissSafely(progressDialog);
			AppUtils.logException(e);
		}
	}

	public final void setupRecyclerView()
	{
		try
		{
			if(quoteList != null && quoteList.size() > 0)
			{
				// Shuffles in place, then copies the result into the static
				// MainActivity.imageItems that the adapter and loadQuotesFromPrefs use; a null or
				// empty list only dismisses the dialog.
				Collections.shuffle(quoteList);
				MainActivity.imageItems=new ArrayList<>(quoteList);

				RecyclerView.LayoutManager manager = new LinearLayoutManager(activityInstance, RecyclerView.VERTICAL, false);
				recyclerView.setLayoutManager(manager);

				quotesAdapter = new NativeAdAdapter(activityInstance,MainActivity.imageItems,1);
				recyclerView.setAdapter(quotesAdapter);

				quotesAdapter.clickListener = new w7.f_2(19, this);

				recyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(2, this));
			}
			else
			{
				AppUtils.dismissSafely(progressDialog);
			}
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
			AppUtils.dismissSafely(progressDialog);
		}

		// Posted even when the list was empty or setup failed; the wait is AppUtils.limit plus
		// delayMillis, so after a network load it is 1500 ms longer.
		new Handler().postDelayed(new PictureListRefreshTask(this, 0), AppUtils.limit + delayMillis);
	}

	public final void loadQuotesFromPrefs()
	{
		try
		{
			if(quoteList != null && quoteList.size() > 0)
			{
				quoteList.size();
				setupRecyclerView();

				// Only the default tag's list is saved, both to preferences and to the session
				// copy, in its shuffled order, so a filtered list never replaces the cached
				// default.
				if(selectedTag.equals(defaultTag))
				{
					Gson gson = new Gson();
					String json = gson.toJson(MainActivity.imageItems);
					prefs.putStringPref("KEY_QUOTE_IMAGES_DATA", json);

					MainActivity.cachedRightName = json;
				}
			}
			else
			{
				String json = prefs.getStringPref("KEY_QUOTE_IMAGES_DATA", null);

				if(json != null && !json.isEmpty())
				{
					Gson gson = new Gson();
					// Arrays.asList gives a fixed-size list; the shuffle in setupRecyclerView only
					// swaps elements, which such a list allows.
					Picture[] quotes = gson.fromJson(json, Picture[].class);
					quoteList = Arrays.asList(quotes);

					setupRecyclerView();

					AppUtils.logActivityEvent(analytics, logTag, "FIREBASE_DB", "SHARED_PREFS");
				}
				else
				{
					//Retry once with the default quote set
					if(!loadFailed)
					{
						loadQuotes("quotes");
					}
					else
					{
						// Reached once the retry has set loadFailed, so an empty result now ends
						// with the error snackbar.
						AppUtils.dismissSafely(progressDialog);

						AppUtils.showSnackbar(contentLayout, recyclerView, getString(R.string.error_msg), -1);
					}
				}
			}
		}
		catch (Exception e)
		{
			AppUtils.logException(e);
			AppUtils.dismissSafely(progressDialog);
		}
	}

	public final void showNoInternet()
	{
		try
		{
			noInternetLayout.setVisibility(View.VISIBLE);
			AppUtils.logActivityEvent(analytics, logTag, "LIST_IMAGE_QUOTES", "NO_INTERNET");
		}
		catch (Exception e)
		{
			AppUtils.dismissSafely(progressDialog);
			AppUtils.logException(e);
		}
	}

	@Override
	public final void onBackPressed()
	{
		try
		{
			// When c_2.n is false the activity finishes here; otherwise c_2.U and c_2.T are called
			// instead of finish, and any exception falls back to finish.
			if(!c_2.n)
			{
				finish();
			}
			else
			{
				c_2.U();
				c_2.T(this, true);
			}
		}
		catch (Exception e)
		{
			finish();
			AppUtils.logException(e);
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		if(adManager != null)
			adManager.a();

		if(quotesAdapter != null)
		{
			quotesAdapter=null;
		}

		// Clears the static list shared with MainActivity so that it no longer holds this screen's
		// items.
		if(MainActivity.imageItems != null)
			MainActivity.imageItems =null;

		if(quoteList != null)
			quoteList =null;
	}

	@Override
	public final void onPause()
	{
		// Pause and resume are forwarded to adManager only when onCreate created one.
		if(adManager != null)
			adManager.c();

		super.onPause();
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		if(adManager != null)
			adManager.d();

		AppPreferences.decodeStoredKey();
	}

	/**
	 * Shows the progress dialog, builds the image URL with AppUtils.buildBaseUrl from the
	 * picture's getP value, and starts a Glide request whose result goes to ImageDownloadTarget;
	 * exceptions are only logged.
	 */
	public static void loadQuoteImage(PictureQuotesListActivity activity, Picture image) {
		try {
			activity.progressDialog.show();

			c_2.G++;

			String imageUrl = AppUtils.buildBaseUrl(image.getP());

			m_2 requestBuilder = b_2.b(activity)
					.c(activity)
					.f()
					.V(imageUrl);
			requestBuilder.O(new ImageDownloadTarget(activity, 1),
					null,
					requestBuilder,
					d0.i
			);

		} catch (Exception e) {
			AppUtils.logException(e);
		}
	}
}
