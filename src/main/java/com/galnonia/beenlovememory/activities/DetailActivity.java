/*
 * Shows one quote full-screen over a background image and a tinted overlay, lets the reader swipe
 * to neighbouring quotes in MainActivity.cachedList, and stores read and favourite flags through
 * the ListenerTask database. onCreate reads the intent extras, chooses the background, binds every
 * control to this activity's onClick, and builds the colour and font pickers; onClick then routes
 * each tap to a helper such as toggleFavourite, showSettingsPanel or changeBackgroundOpacity. Much
 * of the state lives in static MainActivity fields (textSize, cardElevation as the overlay level
 * index, isEditMode as the all-caps flag, selectedTitle and selectedText as the chosen colour or
 * image URL), so it carries over between quotes and later openings. Background choices come back
 * through onActivityResult from WallpaperActivity and through onColorSelected from the colour
 * picker dialog.
 */
package com.galnonia.beenlovememory.activities;

import preference.QuoteImageViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.j2_2;
import androidx.appcompat.widget.v_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReaderOptionsAdapter;
import app.callbacks.DetailCallbacks;
import app.callbacks.DetailDelayedAction;
import app.callbacks.DetailSwipeListener;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import data.AdapterItemListener;
import velvotor.client.ListenerTask;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.QuoteModel;

import contract.ResultContract;

import base.BaseActivity;

import popup.PopupMenuInflater;
import popup.ThemedContext;

import java.util.Arrays;

import menu.MenuModel;
import menu.WallpaperHolder;

import crop.CropOptions;
import crop.CropRequest;

import app.listeners.ActionCallback;

import ads.BannerView;

import imaging.ImageOptions;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerFragment;
import colorpicker.ColorPickerListener;

public class DetailActivity extends BaseActivity implements View.OnClickListener, ColorPickerListener {
    public AppCompatImageView alignCenterButton;
    public AppCompatImageView alignLeftButton;
    public AppCompatImageView alignRightButton;
    public AppCompatImageView underlineButton;
    public AppCompatImageView allCapsButton;
    /**
     * Progress dialog created in onCreate; shown during downloads and activity results, and
     * dismissed through AppUtils.dismissSafely on error paths.
     */
    public Dialog loadingDialog = null;
    /**
     * Set in onCreate and dropped in onDestroy after runHelperTask; onCreate, toggleFavourite and
     * showAdjacentQuote send READ and FAVOURITE updates through it, keyed by storyId.
     */
    public ListenerTask database = null;
    /**
     * Percentage shown in opacityValueText, derived from the overlay level index divided by the
     * last index of opacityLevels.
     */
    public int opacityPercent;
    public boolean hasPendingUpdate = false;
    /**
     * Written to the DETAIL_FONT_STYLE preference in onDestroy, and only when non-empty.
     */
    public String savedFontStyle = "";
    /**
     * Used together with detailLayout as the anchor for every snackbar, and made invisible by
     * showDownloadOptions.
     */
    public LinearLayout bottomButtonsLayout = null;
    /**
     * Text of the quote on screen; after a swipe it holds plain text, and in all-caps mode it
     * holds the upper-cased form.
     */
    public String storyDescription = null;
    public String storyId = null;
    /**
     * Read and favourite flags are kept as the strings "0" and "1" and compared with equals rather
     * than parsed.
     */
    public String storyRead = null;
    public String storyFavourite = null;
    public RelativeLayout detailLayout = null;
    public RelativeLayout quoteDetailLayout = null;
    public RelativeLayout readerSettingsLayout = null;
    public AppCompatImageView wallpaperButton = null;
    /**
     * Dark layer over the background whose colour comes from opacityLevels; loadBackgroundImage
     * makes it visible if it was INVISIBLE.
     */
    public View transparentOverlay = null;
    public ReaderOptionsAdapter fontAdapter = null;
    public RecyclerView themeRecyclerView = null;
    public RecyclerView fontRecyclerView = null;
    /**
     * Position from the STORY_POS extra; storyPosition starts from it and then moves with each
     * swipe, indexing MainActivity.cachedList.
     */
    public int initialPosition = 0;
    public int storyPosition = 0;
    /**
     * Final because it is registered in the constructor; onActivityResult launches it with a
     * square CropRequest when a gallery photo is chosen.
     */
    public final c_2 photoPickerLauncher;
    public TextView smallerTextButton = null;
    public TextView largerTextButton = null;
    public TextView textSizeText = null;
    public TextView opacityValueText = null;
    public TextView sizeHeaderText = null;
    public TextView colorHeaderText = null;
    public TextView fontHeaderText = null;
    public TextView alignmentHeaderText = null;
    public TextView opacityHeaderText = null;
    public LinearLayout textSizeSection = null;
    public LinearLayout textColorSection = null;
    public LinearLayout textFontSection = null;
    public LinearLayout textAlignSection = null;
    public LinearLayout opacitySection = null;
    public AppCompatImageView closeButton = null;
    public AppCompatImageView opacityIncreaseButton = null;
    public AppCompatImageView opacityDecreaseButton = null;
    public ReaderOptionsAdapter colorAdapter = null;
    /**
     * Index into colorNames that the colour adapter highlights; setupColorList sets it from the
     * entry equal to MainActivity.textColor, and leaves it unchanged when none matches.
     */
    public int selectedColorIndex = 0;
    public int selectedFontIndex = 0;
    /**
     * Loaded from the KEY_SWIPE_UP_DOWN_QUOTE_TOAST preference in onCreate.
     */
    public boolean swipeToastShown = false;
    /**
     * Holds the text as it was before upper-casing, so the allCaps toggle can restore it.
     */
    public String uppercaseOriginalText = "";
    public String fontStyleName = "";
    /**
     * -1 means the intent carried no STORY_BG_ID extra; onCreate then uses wallpaper index 0.
     */
    public int storyBackgroundId = -1;
    /**
     * Created only when com.bumptech.glide.c_2.n is set; onPause, onResume and onDestroy check it
     * for null before use.
     */
    public BannerView adManager = null;
    /**
     * Overlay level index mirrored from MainActivity.cardElevation; onActivityResult reapplies it
     * after an asset background is set.
     */
    public int opacityIndex = 5;
    public String[] colorNames = null;
    /**
     * Colour strings from R.array.balck_overlay_array, one per overlay level;
     * changeBackgroundOpacity moves the level by one within index 0 to length minus 1.
     */
    public String[] opacityLevels = null;
    public AppCompatImageView favouriteButton = null;
    public AppCompatImageView shareButton = null;
    public AppCompatImageView downloadButton = null;
    public FrameLayout adViewContainer = null;
    /**
     * Mirrors whether the underline paint flag is set on storyTextView, so applyTextStyle knows
     * which way to toggle.
     */
    public boolean underlined = false;
    public TextView storyTextView = null;
    public AppCompatImageView backgroundImage = null;
    public AppCompatImageView fontButton = null;
    public AppCompatImageView paletteButton = null;
    /**
     * Self-reference set in onCreate and passed as the context to the image loader and to
     * BackgroundHelper.
     */
    public DetailActivity activity = null;
    public AppPreferences preferences = null;
    public FirebaseAnalytics analytics = null;
    /**
     * Simple class name, sent with each analytics event.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Static list of font file names under the fonts asset folder, filled from
     * BackgroundHelper.fontFiles in onCreate; setupFontList and the font fallback in onCreate both
     * need it set first.
     */
    public static String[] fontNames = null;

    /**
     * Registers the photo launcher at construction, with a ResultContract built from 3 and
     * DetailCallbacks for the result, so the launcher exists before any lifecycle callback can use
     * it.
     */
    public DetailActivity() {
        ResultContract contract = new ResultContract(3);
        this.photoPickerLauncher = registerLauncher(new DetailCallbacks(this), contract);
    }

    /**
     * Renders a layout that need not be on screen: it measures the layout at the screen width and
     * height in EXACTLY mode (1073741824 is MeasureSpec.EXACTLY), lays it out from the origin and
     * draws it into a new ARGB_8888 bitmap of the measured size. On a 1080 by 2340 display the
     * layout is measured to 1080 by 2340 and the bitmap follows its measured width and height.
     */
    public static Bitmap captureLayout(BaseActivity activity, RelativeLayout layout) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, 1073741824);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, 1073741824);
        layout.measure(widthMeasureSpec, heightMeasureSpec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the share popup anchored to the given button, styled by R.style.CustomPopupMenu
     * through ThemedContext; menu item taps go to ActionCallback with code 13. Any failure shows
     * the generic error snackbar instead of the menu.
     */
    public final void showShareMenu(AppCompatImageView buttonView) {
        try {
            ThemedContext contextThemeWrapper = new ThemedContext(this, R.style.CustomPopupMenu);
            androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(contextThemeWrapper, buttonView);
            popupMenu.inflate(R.menu.share_menu_options_details);
            popupMenu.setOnMenuItemClickListener(new ActionCallback(13, this));
            popupMenu.show();
        } catch (Exception e) {
            AppUtils.showSnackbar(detailLayout, bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e);
        }
    }

    /**
     * Captures the whole window, not just the passed layout: the argument is used only to reach
     * its root view, whose drawing cache is built and passed to Bitmap.createBitmap before caching
     * is turned off again. Returns null on failure, after dismissing the loading dialog and
     * showing the error snackbar, so callers must check the result.
     */
    public final Bitmap getLayoutBitmap(RelativeLayout view) {
        View viewToCapture = view.getRootView();
        Bitmap bitmap = null;
        try {
            viewToCapture.setDrawingCacheEnabled(true);
            viewToCapture.buildDrawingCache(true);
            bitmap = Bitmap.createBitmap(viewToCapture.getDrawingCache());
            viewToCapture.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(detailLayout, bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            return bitmap;
        }
    }

    // Longer texts get a smaller font size; the result is also stored as the current text size.
    public final float computeTextSize(String text) {
        // Effective length bands: over 480 gives 15, 401–480 gives 17, 341–400 gives 18, 301–340
        // gives 19, 261–300 gives 20, 241–260 gives 21, 211–240 gives 22, 186–210 gives 23,
        // 161–185 gives 24, then 25 up to 31 as length falls from 160 to 11, and 10 or fewer gives
        // 24. A 350-character quote fails the first two tests and lands on 18.
        float size;
        try {
            if (text.length() > 480) {
                size = 15.0f;
            } else if (text.length() > 450 || text.length() > 400) {
                size = 17.0f;
            } else if (text.length() > 360 || text.length() > 340) {
                size = 18.0f;
            } else if (text.length() > 320 || text.length() > 300) {
                size = 19.0f;
            } else if (text.length() > 280 || text.length() > 260) {
                size = 20.0f;
            } else if (text.length() > 240) {
                size = 21.0f;
            } else if (text.length() > 220 || text.length() > 210) {
                size = 22.0f;
            } else if (text.length() > 185) {
                size = 23.0f;
            } else if (text.length() <= 160) {
                if (text.length() > 140) {
                    size = 25.0f;
                } else if (text.length() > 110) {
                    size = 26.0f;
                } else if (text.length() > 90) {
                    size = 27.0f;
                } else if (text.length() > 70) {
                    size = 28.0f;
                } else if (text.length() > 50) {
                    size = 29.0f;
                } else if (text.length() > 30) {
                    size = 30.0f;
                } else if (text.length() > 10) {
                    size = 31.0f;
                } else {
                    size = 24.0f;
                }
            } else {
                size = 24.0f;
            }
        } catch (Exception e) {
            // A null text throws on length(), which shows the error snackbar and falls back to 24.
            AppUtils.showSnackbar(detailLayout, bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e);
            size = 24.0f;
        }
        // Storing the size here resets any size chosen with the smaller and larger buttons each
        // time a quote is shown, and those buttons then step from this value.
        MainActivity.textSize = size;
        return size;
    }

    /**
     * Collapses the reader settings panel to GONE (8) whether it was VISIBLE (0) or INVISIBLE (4),
     * so it closes whenever another bottom-bar action calls this first.
     */
    public final void hideReaderSettings() {
        try {
            if (this.readerSettingsLayout.getVisibility() == 0 || this.readerSettingsLayout.getVisibility() == 4) {
                this.readerSettingsLayout.setVisibility(8);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Works as a tab switch for the reader settings panel: for a known category exactly one of the
     * five sub-layouts is made VISIBLE and the rest GONE, and its header takes the highlight
     * colour while the other four take the normal reader text colour. An unknown category returns
     * after the vibration without changing views or logging; known ones log a TEXT_SETTINGS event
     * named after the tab.
     */
    public final void showSettingsPanel(String category) {
        String event;
        try {
            AppUtils.vibrateTick(this);
            if (category.equals("size")) {
                this.textSizeSection.setVisibility(0);
                this.textColorSection.setVisibility(8);
                this.textFontSection.setVisibility(8);
                this.textAlignSection.setVisibility(8);
                this.opacitySection.setVisibility(8);
                this.sizeHeaderText.setTextColor(getResources().getColor(R.color.reader_text_highlightcolor));
                this.colorHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.fontHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.alignmentHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.opacityHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                event = "SIZE";
            } else if (category.equals("color")) {
                this.textSizeSection.setVisibility(8);
                this.textColorSection.setVisibility(0);
                this.textFontSection.setVisibility(8);
                this.textAlignSection.setVisibility(8);
                this.opacitySection.setVisibility(8);
                this.sizeHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.colorHeaderText.setTextColor(getResources().getColor(R.color.reader_text_highlightcolor));
                this.fontHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.alignmentHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.opacityHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                event = "COLOR";
            } else if (category.equals("font")) {
                this.textSizeSection.setVisibility(8);
                this.textColorSection.setVisibility(8);
                this.textFontSection.setVisibility(0);
                this.textAlignSection.setVisibility(8);
                this.opacitySection.setVisibility(8);
                this.sizeHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.colorHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.fontHeaderText.setTextColor(getResources().getColor(R.color.reader_text_highlightcolor));
                this.alignmentHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.opacityHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                event = "FONT";
            } else if (category.equals("alignment")) {
                this.textSizeSection.setVisibility(8);
                this.textColorSection.setVisibility(8);
                this.textFontSection.setVisibility(8);
                this.textAlignSection.setVisibility(0);
                this.opacitySection.setVisibility(8);
                this.sizeHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.colorHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.fontHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.alignmentHeaderText.setTextColor(getResources().getColor(R.color.reader_text_highlightcolor));
                this.opacityHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                event = "ALIGNMENT";
            } else if (category.equals("bg_opacity")) {
                this.textSizeSection.setVisibility(8);
                this.textColorSection.setVisibility(8);
                this.textFontSection.setVisibility(8);
                this.textAlignSection.setVisibility(8);
                this.opacitySection.setVisibility(0);
                this.sizeHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.colorHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.fontHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.alignmentHeaderText.setTextColor(getResources().getColor(R.color.reader_text_color));
                this.opacityHeaderText.setTextColor(getResources().getColor(R.color.reader_text_highlightcolor));
                event = "BG_OPACITY";
            } else {
                return;
            }
            AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", event);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Starts the download flow: the bottom bar is made INVISIBLE and the ad container GONE, the
     * loading dialog is shown, and DetailDelayedAction with code 0 is posted to run one second
     * later, when those views are already hidden. The two steps sit in separate try blocks, so a
     * failure while hiding views still lets the dialog and the delayed action go ahead.
     */
    public final void showDownloadOptions() {
        try {
            if (this.bottomButtonsLayout.getVisibility() == 0) {
                this.bottomButtonsLayout.setVisibility(4);
            }
            if (this.adViewContainer != null && this.adViewContainer.getVisibility() == 0) {
                this.adViewContainer.setVisibility(8);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            this.loadingDialog.show();
            new Handler().postDelayed(new DetailDelayedAction(this, 0), 1000L);
        } catch (Exception e2) {
            AppUtils.logException(e2);
            AppUtils.dismissSafely(this.loadingDialog);
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
        }
    }

    /**
     * Fills the background with a colour built from a hex string given with or without a leading
     * #, then moves the overlay to the last entry of opacityLevels.
     */
    public final void applyBackgroundColor(String colorCode) {
        try {
            GradientDrawable.Orientation gOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
            // Integer.toHexString from onColorSelected yields eight digits including alpha; opaque
            // red 0xFFFF0000 arrives as "ffff0000" and is parsed here as #ffff0000.
            int beginColor = Color.parseColor(colorCode.contains("#") ? colorCode : "#" + colorCode);
            if (!colorCode.contains("#")) {
                colorCode = "#" + colorCode;
            }
            int endColor = Color.parseColor(colorCode);
            float[] hsv = new float[3];
            Color.colorToHSV(endColor, hsv);
            // Multiplying the brightness by 1.0 leaves it unchanged, so both gradient stops hold
            // the same colour and the fill looks flat.
            hsv[2] = hsv[2] * 1.0f;
            GradientDrawable gradient = new GradientDrawable(gOrientation, new int[]{beginColor, Color.HSVToColor(hsv)});
            gradient.setCornerRadius(0.0f);
            ((m_2) b_2.e(this.activity).q(gradient).i(R.drawable.bg)).N(this.backgroundImage);
            // Uses the last level index, 14 with 15 levels, which shows as 100%.
            setBackgroundOpacityLevel(this.opacityLevels.length - 1);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Steps the overlay level held in MainActivity.cardElevation by one: "increase" moves the
     * index toward 0 and "decrease" toward the last entry of opacityLevels, and at either end the
     * index stays put while the event is still logged. With 15 levels, "increase" at level 7 gives
     * level 6, shown as round(100 / 14.0 * 6) = 43%.
     */
    public final void changeBackgroundOpacity(String direction) {
        try {
            if (direction.equals("increase")) {
                int level = MainActivity.cardElevation;
                if (level < this.opacityLevels.length && level > 0) {
                    level--;
                    MainActivity.cardElevation = level;
                    this.transparentOverlay.setBackgroundColor(Color.parseColor(this.opacityLevels[level]));
                }
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "OPACITY_INCREASE");
            } else if (direction.equals("decrease")) {
                int level = MainActivity.cardElevation;
                if (level >= 0 && level < this.opacityLevels.length - 1) {
                    level++;
                    MainActivity.cardElevation = level;
                    this.transparentOverlay.setBackgroundColor(Color.parseColor(this.opacityLevels[level]));
                }
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "OPACITY_DECREASE");
            }
            // The percentage is proportional to the index. With 15 levels, level 7 gives
            // round(100 / 14.0 * 7) = 50%. A single-entry array divides by zero here.
            this.opacityPercent = (int) Math.round((100.0d / (this.opacityLevels.length - 1)) * MainActivity.cardElevation);
            this.opacityValueText.setText(this.opacityPercent + "%");
            // Keeps opacityIndex in step so onActivityResult can restore this level after an asset
            // background is applied.
            this.opacityIndex = MainActivity.cardElevation;
        } catch (Exception e3) {
            AppUtils.logException(e3);
        }
    }

    /**
     * Flips the favourite flag between "0" and "1" (any value other than "0" becomes "0"), writes
     * it through the database, swaps the icon and shows a 500 ms snackbar. Adding a favourite may
     * trigger the rating prompt, but only when the activity was started without a FROM extra or
     * with an empty one.
     */
    public final void toggleFavourite() {
        String message;
        try {
            this.storyFavourite = this.storyFavourite.equals("0") ? "1" : "0";
            this.database.runUpdateTask(this.storyId, "FAVOURITE", this.storyFavourite);
            if (this.storyFavourite.equals("1")) {
                this.favouriteButton.setImageResource(R.drawable.favorite1);
                message = getString(R.string.add_to_fav_toast);
                if ((getIntent().hasExtra("FROM") ? getIntent().getStringExtra("FROM") : "").isEmpty()) {
                    AppUtils.showRatingIfNeeded(this, this.preferences, this.loadingDialog, this.analytics);
                }
            } else {
                this.favouriteButton.setImageResource(R.drawable.favorite0);
                message = getString(R.string.remove_to_fav_toast);
            }
            // The cached entry at storyPosition is updated too, so the list shows the change
            // without reloading from the database.
            if (MainActivity.cachedList != null && MainActivity.cachedList.size() > 0) {
                ((QuoteModel) MainActivity.cachedList.get(this.storyPosition)).setFavourite(this.storyFavourite);
            }
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, message, 500);
        } catch (Exception e) {
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e);
        }
    }

    /**
     * Sets the overlay to the given level and records it in MainActivity.cardElevation, computing
     * the percentage as changeBackgroundOpacity does; with 15 levels, level 8 gives round(100 /
     * 14.0 * 8) = 57%. It leaves opacityIndex as it was.
     */
    public final void setBackgroundOpacityLevel(int levelIndex) {
        try {
            int maxIndex = this.opacityLevels.length - 1;
            // The colour is set in its own try block, so an index outside opacityLevels is only
            // logged, and the level and percentage are still stored.
            try {
                this.transparentOverlay.setBackgroundColor(Color.parseColor(this.opacityLevels[levelIndex]));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            MainActivity.cardElevation = levelIndex;
            this.opacityPercent = (int) Math.round((100.0d / maxIndex) * levelIndex);
            // onCreate can reach this through applyBackgroundColor before opacityValueText has
            // been looked up, so the text is updated only once the view exists.
            if (this.opacityValueText != null) {
                this.opacityValueText.setText(this.opacityPercent + "%");
            }
        } catch (Exception e2) {
            AppUtils.logException(e2);
        }
    }

    /**
     * Builds the horizontal font picker: a Typeface is loaded from the fonts asset folder for each
     * entry of fontNames, in the same order, and the adapter is created in mode 0 with
     * selectedFontIndex highlighted. fontNames must be set first, which onCreate does before
     * calling this.
     */
    public final void setupFontList() {
        try {
            LinearLayoutManager llMgr = new LinearLayoutManager(this, 0, false);
            this.fontRecyclerView.setHasFixedSize(true);
            this.fontRecyclerView.setLayoutManager(llMgr);
            Typeface[] fontFaces = new Typeface[fontNames.length];
            for (int i = 0; i < fontNames.length; i++) {
                fontFaces[i] = Typeface.createFromAsset(getAssets(), "fonts/" + fontNames[i]);
            }
            this.fontAdapter = new ReaderOptionsAdapter(this, fontFaces, this.selectedFontIndex, 0);
            this.fontRecyclerView.setAdapter(this.fontAdapter);
            DetailCallbacks fontListener = new DetailCallbacks(this);
            // Both branches attach the same DetailCallbacks listener, so the adapter mode does not
            // change which listener handles clicks.
            switch (this.fontAdapter.mode) {
                case 0:
                    this.fontAdapter.clickListener = fontListener;
                    break;
                default:
                    this.fontAdapter.clickListener = fontListener;
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds the horizontal text colour picker from R.array.reader_colors in adapter mode 1,
     * highlighting the entry exactly equal to MainActivity.textColor; with no match the earlier
     * selectedColorIndex, 0 at start, is kept. Item clicks go to AdapterItemListener with code 23.
     * It also refreshes the opacity percentage text from the current overlay level, so
     * opacityLevels and opacityValueText must already be set.
     */
    public final void setupColorList() {
        try {
            LinearLayoutManager llMgr = new LinearLayoutManager(this, 0, false);
            this.themeRecyclerView.setHasFixedSize(true);
            this.themeRecyclerView.setLayoutManager(llMgr);
            this.colorNames = getResources().getStringArray(R.array.reader_colors);
            if (MainActivity.textColor != null && !MainActivity.textColor.isEmpty()) {
                for (int i = 0; i < this.colorNames.length; i++) {
                    if (this.colorNames[i].equals(MainActivity.textColor)) {
                        this.selectedColorIndex = i;
                        break;
                    }
                }
            }
            this.colorAdapter = new ReaderOptionsAdapter(this, this.colorNames, this.selectedColorIndex, 1);
            this.themeRecyclerView.setAdapter(this.colorAdapter);
            AdapterItemListener colorListener = new AdapterItemListener(23, this);
            switch (this.colorAdapter.mode) {
                case 0:
                    this.colorAdapter.clickListener = colorListener;
                    break;
                default:
                    this.colorAdapter.clickListener = colorListener;
                    break;
            }
            this.opacityPercent = (int) Math.round((100.0d / (this.opacityLevels.length - 1)) * MainActivity.cardElevation);
            this.opacityValueText.setText(this.opacityPercent + "%");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Applies one of five reader styles: left, centre and right set the gravity (3, 17 and 5 are
     * Gravity.LEFT, CENTER and RIGHT), underline toggles the underline paint flag, and allCaps
     * toggles upper-casing. Each logs its own TEXT_SETTINGS event; an unrecognised style does
     * nothing.
     */
    public final void applyTextStyle(String style) {
        try {
            if (style.equals("left")) {
                this.storyTextView.setGravity(3);
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "GRAVITY_LEFT");
                return;
            }
            if (style.equals("center")) {
                this.storyTextView.setGravity(17);
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "GRAVITY_CENTER");
                return;
            }
            if (style.equals("right")) {
                this.storyTextView.setGravity(5);
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "GRAVITY_RIGHT");
                return;
            }
            if (style.equals("underline")) {
                if (this.underlined) {
                    // -9 is the complement of 8, Paint.UNDERLINE_TEXT_FLAG, so the AND clears only
                    // that flag and keeps the others.
                    this.storyTextView.setPaintFlags(this.storyTextView.getPaintFlags() & (-9));
                    this.underlined = false;
                } else {
                    this.storyTextView.setPaintFlags(this.storyTextView.getPaintFlags() | 8);
                    this.underlined = true;
                }
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "UNDERLINE");
                return;
            }
            if (style.equals("allCaps")) {
                // MainActivity.isEditMode serves as the all-caps flag and persists across swipes.
                // Turning caps off needs a saved original; if the flag is on but nothing was
                // saved, the else branch runs, the text is upper-cased again and the flag stays
                // on.
                if (MainActivity.isEditMode && !this.uppercaseOriginalText.isEmpty()) {
                    this.storyDescription = this.uppercaseOriginalText;
                    MainActivity.isEditMode = false;
                } else {
                    this.uppercaseOriginalText = this.storyDescription;
                    this.storyDescription = this.storyDescription.toUpperCase();
                    MainActivity.isEditMode = true;
                }
                // The text is parsed as HTML again when shown, the same way onCreate shows the
                // first quote.
                this.storyTextView.setText(Html.fromHtml(this.storyDescription));
                AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "ALL_CAPS");
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Loads a remote image URL into the background with R.drawable.bg as placeholder and
     * ImageOptions.defaultOptions. If the overlay was INVISIBLE it is shown and the text turned
     * white, so the text sits on the darkened photo.
     */
    public final void loadBackgroundImage(String imageUrl) {
        try {
            ((m_2) ((m_2) b_2.b(this).c(this).u(imageUrl).i(R.drawable.bg)).f(ImageOptions.defaultOptions)).N(this.backgroundImage);
            if (this.transparentOverlay.getVisibility() == 4) {
                this.transparentOverlay.setVisibility(0);
                this.storyTextView.setTextColor(getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Opens the colour picker dialog with custom colours, presets and shades enabled, starting at
     * opaque black (-16777216 is 0xFF000000), under the tag color-picker-dialog. The chosen colour
     * comes back through onColorSelected.
     */
    public final void openColorPicker() {
        try {
            int[] customColors = ColorPickerFragment.presetColors;
            ColorPickerBuilder colorPicker = new ColorPickerBuilder();
            colorPicker.dialogType = 1;
            colorPicker.allowCustom = true;
            colorPicker.allowPresets = true;
            colorPicker.colorShape = 1;
            colorPicker.color = -16777216;
            colorPicker.showColorShades = true;
            colorPicker.create().l0(getHostFragmentManager(), "color-picker-dialog");
            AppUtils.logActivityEvent(this.analytics, this.tag, "DETAIL_TEXT_QUOTE", "COLOR_PICKER");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Moves to the next or previous quote in MainActivity.cachedList with wrap-around: "LEFT"
     * increments storyPosition and any other value decrements it. With 5 cached quotes, LEFT at
     * position 4 goes to 0, and the other direction at 0 goes to 4. A null or empty list leaves
     * everything as it was.
     */
    public final void showAdjacentQuote(String direction) {
        try {
            if (MainActivity.cachedList != null && MainActivity.cachedList.size() > 0) {
                if (direction.equals("LEFT")) {
                    this.storyPosition++;
                    if (this.storyPosition > MainActivity.cachedList.size() - 1) {
                        this.storyPosition = 0;
                    }
                } else {
                    this.storyPosition--;
                    if (this.storyPosition < 0) {
                        this.storyPosition = MainActivity.cachedList.size() - 1;
                    }
                }
                // A null entry at the new position leaves the screen unchanged, although
                // storyPosition has already moved.
                QuoteModel quote = (QuoteModel) MainActivity.cachedList.get(this.storyPosition);
                if (quote != null) {
                    this.storyDescription = quote.description;
                    this.storyRead = quote.getRead();
                    this.storyId = String.valueOf(quote.id);
                    this.storyFavourite = quote.favourite;
                    // The swiped-in text is reduced to plain text here and shown without HTML
                    // parsing, unlike the first quote in onCreate.
                    this.storyDescription = Html.fromHtml(this.storyDescription).toString();
                    try {
                        // If all-caps mode is on from an earlier toggle, the new quote is
                        // upper-cased too and its original kept for restoring.
                        if (MainActivity.isEditMode) {
                            this.uppercaseOriginalText = this.storyDescription;
                            this.storyDescription = this.storyDescription.toUpperCase();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    this.storyTextView.setText(this.storyDescription);
                    // computeTextSize also resets MainActivity.textSize, so a manually chosen size
                    // does not carry over to the next quote.
                    this.storyTextView.setTextSize(computeTextSize(this.storyDescription));
                    // Marks an unread quote as read in both the database and the cached list, so
                    // returning to it later skips the update.
                    if (!this.storyRead.equals("1") && MainActivity.cachedList.get(this.storyPosition) != null) {
                        this.database.runUpdateTask(this.storyId, "READ", "1");
                        ((QuoteModel) MainActivity.cachedList.get(this.storyPosition)).setRead("1");
                    }
                    if (this.storyFavourite.equals("1")) {
                        this.favouriteButton.setImageResource(R.drawable.favorite1);
                    } else {
                        this.favouriteButton.setImageResource(R.drawable.favorite0);
                    }
                    // Once MainActivity.appLaunchCount exceeds 3, the swipe hint preference is set
                    // to true; swipeToastShown holds the value read in onCreate.
                    if (!this.swipeToastShown && MainActivity.appLaunchCount > 3) {
                        this.preferences.putBooleanPref("KEY_SWIPE_UP_DOWN_QUOTE_TOAST", true);
                    }
                    // LEFT slides the text in with down_from_top and the other direction with
                    // up_from_bottom, each lasting 300 ms.
                    Animation animation = direction.equals("LEFT") ? AnimationUtils.loadAnimation(this, R.anim.down_from_top) : AnimationUtils.loadAnimation(this, R.anim.up_from_bottom);
                    AnimationSet set = new AnimationSet(true);
                    animation.setDuration(300L);
                    set.addAnimation(animation);
                    this.storyTextView.startAnimation(animation);
                    com.bumptech.glide.c_2.T(this, false);
                    com.bumptech.glide.c_2.U();
                }
            }
        } catch (Exception e2) {
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e2);
        }
    }

    /**
     * Handles the WallpaperActivity result without checking requestCode. With RESULT_OK (-1) and
     * data, WALLPAPER_POSITION picks the action: 1 opens the colour picker, 98 loads the
     * ONLINE_IMAGE_URL image, any other value above 1 sets that asset background, and 0 or a value
     * below -1 starts the square gallery crop. The loading dialog is shown first and dismissed at
     * the end, except after an online image, where it stays up and DetailDelayedAction code 5 is
     * posted for 1.5 seconds later. resultCode 204 shows the error snackbar.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.loadingDialog.show();
        boolean z = true;
        try {
            if (data != null && resultCode == -1) {
                int result = data.getIntExtra("WALLPAPER_POSITION", -1);
                if (result == 1) {
                    openColorPicker();
                    AppUtils.dismissSafely(this.loadingDialog);
                } else if (result == 98) {
                    String onlineUrl = data.getStringExtra("ONLINE_IMAGE_URL");
                    if (onlineUrl != null) {
                        z = false;
                        // Saving the URL in MainActivity.selectedText lets onCreate load the same
                        // image on the next opening.
                        MainActivity.selectedText = onlineUrl;
                        loadBackgroundImage(onlineUrl);
                        new Handler().postDelayed(new DetailDelayedAction(this, 5), 1500L);
                    }
                } else if (result != -1) {
                    if (result > 1) {
                        // An asset background replaces any remembered online image, and the
                        // current overlay level is reapplied on top of it.
                        MainActivity.selectedText = "";
                        BackgroundHelper.setAssetBackground(this.activity, this.backgroundImage, result);
                        setBackgroundOpacityLevel(this.opacityIndex);
                    } else {
                        // The crop is fixed to a 1:1 aspect ratio with auto zoom on and
                        // multi-touch off; the result returns through the DetailCallbacks
                        // registered in the constructor.
                        CropOptions cropOptions = new CropOptions();
                        CropRequest cropRequest = new CropRequest(cropOptions);
                        cropOptions.aspectRatioX = 1;
                        cropOptions.aspectRatioY = 1;
                        cropOptions.fixAspectRatio = true;
                        cropOptions.autoZoomEnabled = true;
                        cropOptions.multiTouchEnabled = false;
                        this.photoPickerLauncher.b0(cropRequest);
                        AppUtils.logActivityEvent(this.analytics, this.tag, "DETAIL_TEXT_QUOTE", "GALLERY");
                    }
                }
                // After a background change, a remembered custom colour is forgotten and the
                // overlay set to level 8, so onCreate no longer restores that colour. This also
                // runs right after the colour picker is opened, before a new colour is chosen.
                if (!MainActivity.selectedTitle.isEmpty()) {
                    MainActivity.selectedTitle = "";
                    setBackgroundOpacityLevel(8);
                }
            } else if (resultCode == 204) {
                AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(this.loadingDialog);
        }
        // z is false only on the online-image path, where the dialog is left open.
        if (z) {
            AppUtils.dismissSafely(this.loadingDialog);
        }
    }

    /**
     * Single click handler for every control bound in onCreate, dispatched by view id. Bottom-bar
     * actions set event, which is logged under DETAIL_TEXT_QUOTE at the end; reader-panel controls
     * log their own TEXT_SETTINGS events instead, and ids with no branch, such as the quote text,
     * do nothing. Any exception is logged and the error snackbar shown.
     */
    @Override
    public void onClick(View view) {
        String event = "";
        try {
            int id = view.getId();
            String parentTag = this.tag;
            if (id == R.id.button_palette) {
                AppUtils.vibrateShort(this);
                com.bumptech.glide.c_2.U();
                AppUtils.bounceView(this, view);
                try {
                    // When BackgroundHelper.databaseLoaded is set, the index is set to 1 before
                    // BackgroundHelper is asked for a background with -1; if that call throws,
                    // R.drawable.bg is used.
                    if (BackgroundHelper.databaseLoaded) {
                        BackgroundHelper.backgroundIndex = 1;
                    }
                    BackgroundHelper.setBackground(this, this.backgroundImage, -1, BackgroundHelper.databaseLoaded);
                } catch (Exception err) {
                    this.backgroundImage.setBackgroundResource(R.drawable.bg);
                    AppUtils.logException(err);
                }
                hideReaderSettings();
                // Clearing the remembered image URL and colour makes later openings fall through
                // to BackgroundHelper's background in onCreate.
                MainActivity.selectedText = "";
                if (!MainActivity.selectedTitle.isEmpty()) {
                    MainActivity.selectedTitle = "";
                    setBackgroundOpacityLevel(8);
                }
                event = "BG_CHANGE";
            } else if (id == R.id.button_favouriteid) {
                AppUtils.vibrateShort(this);
                AppUtils.bounceView(this, view);
                com.bumptech.glide.c_2.U();
                toggleFavourite();
                hideReaderSettings();
                event = "FAVOURITE";
            } else if (id == R.id.button_shareid) {
                AppUtils.vibrateShort(this);
                AppUtils.bounceView(this, view);
                showShareMenu(this.shareButton);
                hideReaderSettings();
                com.bumptech.glide.c_2.U();
            } else if (id == R.id.button_downloadid) {
                AppUtils.vibrateShort(this);
                hideReaderSettings();
                showDownloadOptions();
                event = "DOWNLOAD_OPTION";
                com.bumptech.glide.c_2.U();
            } else if (id == R.id.button_font_id) {
                AppUtils.vibrateShort(this);
                AppUtils.bounceView(this, view);
                // The font button toggles the panel: a hidden panel (4 or 8) opens showing the
                // current size as a whole number, so 24.0 shows as "24", and an open one closes.
                if (this.readerSettingsLayout.getVisibility() == 4 || this.readerSettingsLayout.getVisibility() == 8) {
                    this.readerSettingsLayout.setVisibility(0);
                    this.textSizeText.setText(((int) MainActivity.textSize) + "");
                    AppUtils.logActivityEvent(this.analytics, this.tag, "TEXT_SETTINGS", "SHOW_READER_VIEW");
                } else if (this.readerSettingsLayout.getVisibility() == 0) {
                    this.readerSettingsLayout.setVisibility(8);
                }
                event = "FONT";
                com.bumptech.glide.c_2.U();
            } else if (id == R.id.button_wallpaper) {
                AppUtils.vibrateShort(this);
                AppUtils.bounceView(this, view);
                hideReaderSettings();
                try {
                    Intent wallpaperIntent = new Intent(this, WallpaperActivity.class);
                    // Request code 789; the result arrives in onActivityResult.
                    startActivityForResult(wallpaperIntent, 789);
                } catch (Exception err2) {
                    AppUtils.logException(err2);
                }
                com.bumptech.glide.c_2.U();
                event = "CHANGE_WALLPAPER";
            } else if (id == R.id.readersettings_smaller_text) {
                // Manual size steps by 1 and stays within 15 to 50; unit 2 is
                // TypedValue.COMPLEX_UNIT_SP. The lower bound matches the smallest size
                // computeTextSize picks.
                if (MainActivity.textSize > 15.0f) {
                    MainActivity.textSize -= 1.0f;
                    this.textSizeText.setText(((int) MainActivity.textSize) + "");
                    this.storyTextView.setTextSize(2, MainActivity.textSize);
                }
                AppUtils.logActivityEvent(this.analytics, parentTag, "TEXT_SETTINGS", "FONT_SMALL");
            } else if (id == R.id.readersettings_larger_text) {
                if (MainActivity.textSize < 50.0f) {
                    MainActivity.textSize += 1.0f;
                    this.textSizeText.setText(((int) MainActivity.textSize) + "");
                    this.storyTextView.setTextSize(2, MainActivity.textSize);
                }
                AppUtils.logActivityEvent(this.analytics, parentTag, "TEXT_SETTINGS", "FONT_LARGE");
            } else if (id == R.id.reader_close_button) {
                AppUtils.vibrateTick(this);
                com.bumptech.glide.c_2.U();
                hideReaderSettings();
            } else if (id == R.id.reader_header_size) {
                showSettingsPanel("size");
            } else if (id == R.id.reader_header_font) {
                showSettingsPanel("font");
            } else if (id == R.id.reader_header_color) {
                showSettingsPanel("color");
            } else if (id == R.id.reader_header_alignment) {
                showSettingsPanel("alignment");
            } else if (id == R.id.reader_header_bg_opacity) {
                showSettingsPanel("bg_opacity");
            } else if (id == R.id.reader_textAlignemnt_left_id) {
                applyTextStyle("left");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader_textAlignemnt_center_id) {
                applyTextStyle("center");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader_textAlignemnt_right_id) {
                applyTextStyle("right");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader_textAlignemnt_underline_id) {
                applyTextStyle("underline");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader_textAlignemnt_allcaps_id) {
                applyTextStyle("allCaps");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader__bg_opacity_increase_id) {
                changeBackgroundOpacity("increase");
                AppUtils.bounceView(this, view);
            } else if (id == R.id.reader__bg_opacity_decrease_id) {
                changeBackgroundOpacity("decrease");
                AppUtils.bounceView(this, view);
            }
            if (!event.isEmpty()) {
                AppUtils.logActivityEvent(this.analytics, parentTag, "DETAIL_TEXT_QUOTE", event);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
        }
    }

    /**
     * Only dialog id 0 is handled. The colour becomes a hex string, is applied as the background,
     * and is stored in MainActivity.selectedTitle so onCreate re-applies it on later openings;
     * opaque white, -1, becomes "ffffffff".
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        if (dialogId == 0) {
            try {
                String colorHex = Integer.toHexString(color);
                applyBackgroundColor(colorHex);
                MainActivity.selectedTitle = colorHex;
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public final void onDialogDismissed() {
    }

    /**
     * When com.bumptech.glide.c_2.n is false the activity finishes at once; otherwise it is not
     * finished here, and c_2.T is called with true, then c_2.U. If either call throws, the
     * activity finishes anyway.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (!com.bumptech.glide.c_2.n) {
                finish();
            } else {
                com.bumptech.glide.c_2.T(this, true);
                com.bumptech.glide.c_2.U();
            }
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    /**
     * Runs in two guarded stages: the first reads intent extras, preferences, the font list and
     * the overlay levels; the second finds views, chooses the background and text styling, marks
     * the quote read and builds the pickers. A failure in the first stage is reported, but the
     * second still runs. Inside the second stage the overlay view is found before any background
     * call can touch it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1280 combines SYSTEM_UI_FLAG_LAYOUT_STABLE and SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so
        // content draws behind the status bar, which the next line makes fully transparent.
        findViewById(android.R.id.content).setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(Color.parseColor("#00FFFFFF"));
        setContentView(R.layout.activity_detail);
        try {
            this.activity = this;
            this.loadingDialog = AppUtils.createProgressDialog(this);
            AppUtils.isNetworkAvailable(this);
            this.analytics = FirebaseAnalytics.getInstance(this);
            try {
                this.adViewContainer = (FrameLayout) findViewById(R.id.adView_detail);
                // The banner is created only when c_2.n is set; DetailDelayedAction code 1 is
                // queued through the container's post instead of running immediately.
                if (com.bumptech.glide.c_2.n) {
                    this.adManager = new BannerView(this);
                    this.adViewContainer.post(new DetailDelayedAction(this, 1));
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            Intent intent = getIntent();
            this.initialPosition = intent.getIntExtra("STORY_POS", 0);
            this.storyId = intent.getStringExtra("STORY_ID");
            this.storyDescription = intent.getStringExtra("STORY_DESCRIPTION");
            this.storyRead = intent.getStringExtra("STORY_READ");
            this.storyFavourite = intent.getStringExtra("STORY_FAVOURITE");
            // Without the STORY_BG_ID extra, storyBackgroundId stays -1, which later forces
            // wallpaper index 0.
            if (intent.hasExtra("STORY_BG_ID")) {
                this.storyBackgroundId = intent.getIntExtra("STORY_BG_ID", -1);
            }
            if (intent.hasExtra("MAIN_CATEGORY_NAME")) {
                String categoryName = intent.getStringExtra("MAIN_CATEGORY_NAME");
            }
            this.database = new ListenerTask(this);
            this.preferences = AppPreferences.getInstance(getApplicationContext());
            this.swipeToastShown = this.preferences.getBooleanPref("KEY_SWIPE_UP_DOWN_QUOTE_TOAST", false);
            // The saved font defaults to raleway.ttf; it is checked against fontNames after the
            // views are found.
            this.fontStyleName = this.preferences.getStringPref("DETAIL_FONT_STYLE", "raleway.ttf");
            this.storyPosition = this.initialPosition;
            boolean isPlainBg = QuoteImageViewHolder.getPrefs(getApplicationContext()).getBoolean(getResources().getString(R.string.key_Plain_BG), false);
            fontNames = BackgroundHelper.fontFiles;
            // opacityLevels must be loaded here, before the second stage applies any background or
            // overlay colour.
            this.opacityLevels = getResources().getStringArray(R.array.balck_overlay_array);
        } catch (Exception e2) {
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e2);
            AppUtils.dismissSafely(this.loadingDialog);
        }
        try {
            this.detailLayout = (RelativeLayout) findViewById(R.id.detailLayoutId);
            this.quoteDetailLayout = (RelativeLayout) findViewById(R.id.quoteDetailRelativelayoutid);
            this.bottomButtonsLayout = (LinearLayout) findViewById(R.id.bottom_buttons_layout);
            this.backgroundImage = (AppCompatImageView) findViewById(R.id.detail_quote_main_background_id);
            this.transparentOverlay = findViewById(R.id.detailview_transparent_layout);
            String callerAct = getIntent().hasExtra("FROM") ? getIntent().getStringExtra("FROM") : "";
            boolean bundleRead = BackgroundHelper.databaseLoaded;
            boolean hasCaller = callerAct != null;
            // A caller equal to the notification title string counts like a loaded database, which
            // makes the default background be used.
            if (callerAct.equals(getString(R.string.NotificationTitle)) & hasCaller) {
                bundleRead = true;
            }
            // wallpaperIndex starts from the stored BackgroundHelper.backgroundIndex but becomes 0
            // when the quote came without STORY_BG_ID.
            int wallpaperIndex = BackgroundHelper.backgroundIndex;
            if (this.storyBackgroundId == -1) {
                wallpaperIndex = 0;
            }
            // Background priority: a remembered custom colour first, then a remembered online
            // image URL, and only then BackgroundHelper. In that last case a stored index above 1
            // with bundleRead false is used with useDefault false; otherwise wallpaperIndex is
            // passed with useDefault true.
            if (!MainActivity.selectedTitle.isEmpty()) {
                applyBackgroundColor(MainActivity.selectedTitle);
            } else if (MainActivity.selectedText != null && !MainActivity.selectedText.isEmpty()) {
                loadBackgroundImage(MainActivity.selectedText);
            } else {
                boolean useDefault;
                if (BackgroundHelper.backgroundIndex > 1 && !bundleRead) {
                    useDefault = false;
                    wallpaperIndex = BackgroundHelper.backgroundIndex;
                } else {
                    useDefault = true;
                }
                BackgroundHelper.setBackground(this, this.backgroundImage, wallpaperIndex, useDefault);
            }
            this.favouriteButton = (AppCompatImageView) findViewById(R.id.button_favouriteid);
            this.shareButton = (AppCompatImageView) findViewById(R.id.button_shareid);
            this.paletteButton = (AppCompatImageView) findViewById(R.id.button_palette);
            this.downloadButton = (AppCompatImageView) findViewById(R.id.button_downloadid);
            this.fontButton = (AppCompatImageView) findViewById(R.id.button_font_id);
            this.wallpaperButton = (AppCompatImageView) findViewById(R.id.button_wallpaper);
            this.storyTextView = (TextView) findViewById(R.id.storyContent);
            this.readerSettingsLayout = (RelativeLayout) findViewById(R.id.reader_settings_layout_id);
            this.smallerTextButton = (TextView) findViewById(R.id.readersettings_smaller_text);
            this.largerTextButton = (TextView) findViewById(R.id.readersettings_larger_text);
            this.textSizeText = (TextView) findViewById(R.id.readersettings_textSize);
            this.opacityValueText = (TextView) findViewById(R.id.readersettings_opacity_val_text);
            this.themeRecyclerView = (RecyclerView) findViewById(R.id.readersettings_theme_rv_id);
            this.fontRecyclerView = (RecyclerView) findViewById(R.id.readersettings_font_rv_id);
            this.sizeHeaderText = (TextView) findViewById(R.id.reader_header_size);
            this.fontHeaderText = (TextView) findViewById(R.id.reader_header_font);
            this.colorHeaderText = (TextView) findViewById(R.id.reader_header_color);
            this.alignmentHeaderText = (TextView) findViewById(R.id.reader_header_alignment);
            this.opacityHeaderText = (TextView) findViewById(R.id.reader_header_bg_opacity);
            this.textSizeSection = (LinearLayout) findViewById(R.id.reader_textsize_sublayout_id);
            this.textColorSection = (LinearLayout) findViewById(R.id.reader_textcolor_sublayout_id);
            this.textFontSection = (LinearLayout) findViewById(R.id.reader_textfont_sublayout_id);
            this.textAlignSection = (LinearLayout) findViewById(R.id.reader_textAlignemnt_sublayout_id);
            this.opacitySection = (LinearLayout) findViewById(R.id.reader_bgopacity_sublayout_id);
            this.closeButton = (AppCompatImageView) findViewById(R.id.reader_close_button);
            this.alignLeftButton = (AppCompatImageView) findViewById(R.id.reader_textAlignemnt_left_id);
            this.alignCenterButton = (AppCompatImageView) findViewById(R.id.reader_textAlignemnt_center_id);
            this.alignRightButton = (AppCompatImageView) findViewById(R.id.reader_textAlignemnt_right_id);
            this.underlineButton = (AppCompatImageView) findViewById(R.id.reader_textAlignemnt_underline_id);
            this.allCapsButton = (AppCompatImageView) findViewById(R.id.reader_textAlignemnt_allcaps_id);
            this.opacityIncreaseButton = (AppCompatImageView) findViewById(R.id.reader__bg_opacity_increase_id);
            this.opacityDecreaseButton = (AppCompatImageView) findViewById(R.id.reader__bg_opacity_decrease_id);
            this.smallerTextButton.setOnClickListener(this);
            this.largerTextButton.setOnClickListener(this);
            this.favouriteButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
            this.paletteButton.setOnClickListener(this);
            this.downloadButton.setOnClickListener(this);
            this.fontButton.setOnClickListener(this);
            this.wallpaperButton.setOnClickListener(this);
            this.storyTextView.setOnClickListener(this);
            this.sizeHeaderText.setOnClickListener(this);
            this.fontHeaderText.setOnClickListener(this);
            this.colorHeaderText.setOnClickListener(this);
            this.alignmentHeaderText.setOnClickListener(this);
            this.opacityHeaderText.setOnClickListener(this);
            this.closeButton.setOnClickListener(this);
            this.alignLeftButton.setOnClickListener(this);
            this.alignCenterButton.setOnClickListener(this);
            this.alignRightButton.setOnClickListener(this);
            this.underlineButton.setOnClickListener(this);
            this.allCapsButton.setOnClickListener(this);
            this.opacityIncreaseButton.setOnClickListener(this);
            this.opacityDecreaseButton.setOnClickListener(this);
            this.storyTextView.setMovementMethod(new ScrollingMovementMethod());
            // If the saved font file is not among fontNames, the second entry, fontNames[1], is
            // used instead.
            if (!Arrays.asList(fontNames).contains(this.fontStyleName)) {
                this.fontStyleName = fontNames[1];
            }
            try {
                Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/" + this.fontStyleName);
                if (fontFace != null) {
                    this.storyTextView.setTypeface(fontFace);
                }
            } catch (Exception e3) {
                AppUtils.logException(e3);
            }
            // The first size comes from the quote length and overwrites MainActivity.textSize.
            this.storyTextView.setTextSize(computeTextSize(this.storyDescription));
            // The stored text colour is applied only when it has exactly seven characters, as in
            // "#RRGGBB".
            if (MainActivity.textColor != null && !MainActivity.textColor.isEmpty() && MainActivity.textColor.length() == 7) {
                this.storyTextView.setTextColor(Color.parseColor(MainActivity.textColor));
            }
            if (this.storyDescription != null) {
                try {
                    // All-caps mode carries over from earlier quotes; the original is kept so the
                    // toggle can restore it.
                    if (MainActivity.isEditMode) {
                        this.uppercaseOriginalText = this.storyDescription;
                        this.storyDescription = this.storyDescription.toUpperCase();
                    }
                } catch (Exception e4) {
                    AppUtils.logException(e4);
                }
                this.storyTextView.setText(Html.fromHtml(this.storyDescription));
            }
            // Marks the opened quote read in the database and in the cached list at storyPosition.
            if (!this.storyRead.equals("1")) {
                this.database.runUpdateTask(this.storyId, "READ", "1");
                if (MainActivity.cachedList != null && MainActivity.cachedList.size() > 0) {
                    ((QuoteModel) MainActivity.cachedList.get(this.storyPosition)).setRead("1");
                }
            }
            if (this.storyFavourite.equals("1")) {
                this.favouriteButton.setImageResource(R.drawable.favorite1);
            }
            // Swipes on the quote area go to DetailSwipeListener, which is given this activity.
            this.quoteDetailLayout.setOnTouchListener(new DetailSwipeListener(this, this));
            this.storyTextView.setOnTouchListener(new j2_2(4, this));
            // The pickers are built after opacityLevels and opacityValueText are ready, since
            // setupColorList reads both.
            setupColorList();
            setupFontList();
            // The overlay starts at the level kept in MainActivity.cardElevation, so it carries
            // over between openings; an out-of-range value is only logged.
            this.opacityIndex = MainActivity.cardElevation;
            try {
                this.transparentOverlay.setBackgroundColor(Color.parseColor(this.opacityLevels[this.opacityIndex]));
            } catch (Exception e5) {
                AppUtils.logException(e5);
            }
            // DetailDelayedAction code 3 runs after AppUtils.limit milliseconds.
            new Handler().postDelayed(new DetailDelayedAction(this, 3), AppUtils.limit);
            com.bumptech.glide.c_2.T(this, false);
        } catch (Exception e6) {
            AppUtils.showSnackbar(this.detailLayout, this.bottomButtonsLayout, getResources().getString(R.string.error_msg), -1);
            AppUtils.logException(e6);
            AppUtils.dismissSafely(this.loadingDialog);
        }
    }

    /**
     * Saves a chosen font style, destroys the banner, runs the database helper task before
     * dropping the reference, and clears MainActivity.leftBitmap and rightBitmap so the static
     * fields no longer hold them once this screen closes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedFontStyle != null && this.savedFontStyle.length() > 0) {
            this.preferences.putStringPref("DETAIL_FONT_STYLE", this.savedFontStyle);
        }
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        if (this.database != null) {
            this.database.runHelperTask();
            this.database = null;
        }
        if (MainActivity.leftBitmap != null) {
            MainActivity.leftBitmap = null;
        }
        if (MainActivity.rightBitmap != null) {
            MainActivity.rightBitmap = null;
        }
    }

    /**
     * Pauses the banner together with the activity, when onCreate created one.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.adManager != null) {
            this.adManager.pause();
        }
    }

    /**
     * Resumes the banner, calls AppPreferences.decodeStoredKey, and posts DetailDelayedAction code
     * 2 after AppUtils.limit milliseconds, so these steps repeat on every return to the screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.adManager != null) {
            this.adManager.resume();
        }
        AppPreferences.decodeStoredKey();
        new Handler().postDelayed(new DetailDelayedAction(this, 2), AppUtils.limit);
    }
}
