/*
 * Serves many unrelated interfaces with one object: screen callbacks (refreshing a screen's
 * adContainer, menu and list clicks, a dialog choice, downloaded bytes), protobuf field writing,
 * node diffs reported as child added, removed or changed events, and encoding and decoding of
 * stored documents, mutation batches and targets. Each instance holds an integer type and an
 * untyped target. The type picks a branch only in onBooleanResult, toString and the Object variant
 * of onItemClick; every other method just casts target to the class it needs. A caller must
 * therefore use the constructor whose target matches the methods it will call, or the cast throws
 * ClassCastException. No method here reassigns type or target, though the protobuf constructor
 * also links the output back to this object.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.r2_2;

import c4.a0_2;

import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.protobuf.k_2;
import com.google.protobuf.l0_2;
import com.google.protobuf.r1_2;
import com.google.protobuf.r_2;
import com.google.protobuf.z1_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.CategoryListActivity;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.LoveCounterChooseBGActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;
import com.galnonia.beenlovememory.activities.VideoListActivity;
import com.galnonia.beenlovememory.models.Article;
import com.galnonia.beenlovememory.models.OnlinePhoto;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.QuoteModel;

import firestore.c1_2;
import firestore.e1_2;
import firestore.g0_2;
import firestore.m1_2;
import firestore.u0_2;
import firestore.z0_2;

import fc.i3_2;

import ia.e0_2;
import ia.x_2;
import ia.y_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import ka.s0_2;

import la.l_2;
import la.n_2;

import md.z_2;

import q9.b0_2;
import q9.c0_2;
import q9.g_2;

import app.callbacks.NotificationListRunnable;
import app.callbacks.TextQuotesRunnable;
import app.callbacks.VideoListReloadTask;
import app.callbacks.LoveCounterBgTask;
import app.callbacks.ArticlesListRunnable;
import app.callbacks.RelatedArticlesLoader;
import app.callbacks.ImageLoadStateListener;

import app.adapter.MixedContentAdapter;
import app.adapter.OnItemClickListener;
import app.adapter.OnObjectClickListener;

import app.settings.LoveWaveFragment;

import db.query.DbExecutor;
import db.query.DatabaseTask;
import db.query.DbTaskRunnable;

import v9.h_2;

import app.listeners.a_2;

import y9.m_2;
import y9.q_2;
import y9.t_2;

import app.memory.util.AppPreferences;
import app.memory.util.ByteArrayCallback;
import app.memory.util.AppUtils;
import app.memory.util.BooleanCallback;
import app.memory.util.BackgroundHelper;

public final class ActionCallback implements a_2, t9.d_2, w9.b_2, BooleanCallback,
        r2_2, ByteArrayCallback, OnItemClickListener, OnObjectClickListener,
        l6.b_2, g5.a_2, md.e_2, i3_2 {

    /**
     * Selects the branch in onBooleanResult (11, 12, 14, 15, 17, 21, anything else), in toString
     * (28) and in the Object onItemClick (19, anything else); constructors set it.
     */
    public int type;
    /**
     * The single collaborator that each method casts to its own expected class; type 24 from the
     * int constructor leaves it null.
     */
    public Object target;

    /**
     * The default instance uses type 8, so it gets la.i_2.A as its target from the constructor
     * below.
     */
    public ActionCallback() { this(8); }

    public ActionCallback(int type) {
        this.type = type;
        // Type 29 gets an empty insertion-ordered set, which is the collection removeRoute later
        // removes from.
        if (type == 29) {
            this.target = new LinkedHashSet<>();
        } else if (type != 24) {
            // Every other type except 24 starts with la.i_2.A as its target; type 24 keeps the
            // field null.
            this.target = la.i_2.A;
        }
    }

    public ActionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ActionCallback(MaterialButtonToggleGroup group) { this(0, group); }

    public ActionCallback(r_2 output) {
        this.type = 10;
        Charset charset = l0_2.a;
        // A null output fails at once with NullPointerException("output") rather than at the first
        // write.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Links the output back to this object; writeGroup passes output.o to the schema, so a
        // group's fields come back through these same write methods.
        output.o = this;
    }

    /**
     * Type 27; f() reads connection.g from this target to pick a port.
     */
    public ActionCallback(gc.i_2 connection) { this(27, connection); }

    /**
     * Type 28, which toString formats as header lines.
     */
    public ActionCallback(k4.e_2 headersBuilder) {
        this.type = 28;
        ArrayList<String> namesAndValues = headersBuilder.a;
        // Copies the builder's alternating name/value list into a new array, so later additions to
        // the builder's list are not seen by toString.
        this.target = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * The int argument is never read; this behaves exactly like the one-argument constructor.
     */
    public ActionCallback(k4.e_2 headersBuilder, int ignored) { this(headersBuilder); }

    /**
     * Turns each field of a stored index into a la.d_2 segment holding its field path and a kind
     * code, keeping the index's field order; an index with no fields gives an empty list.
     */
    public static ArrayList decodeIndexSegments(eb.e_2 index) {
        ArrayList segments = new ArrayList();
        for (eb.d_2 field : (Iterable<eb.d_2>) index.y()) {
            l_2 fieldPath = l_2.o(field.y());
            int kind = 2;
            // The f0.d_2.b test on A() runs first and gives kind 3, even for an ASCENDING field;
            // otherwise ASCENDING gives 1 and anything else gives 2.
            if (f0.d_2.b(field.A(), 2)) {
                kind = 3;
            } else if (field.z().equals(eb.c_2.ASCENDING)) {
                kind = 1;
            }
            segments.add(new la.d_2(fieldPath, kind));
        }
        return segments;
    }

    @Override
    public final Object M(g_2 path, Object value, Object accumulated) {
        q9.r_2 syncPoint = (q9.r_2) value;
        Void ignored = (Void) accumulated;
        // For a non-empty path whose sync point reports g(), only the query from d() is handled.
        // Otherwise, including on the empty path, every view from e() is handled the same way.
        if (!path.isEmpty() && syncPoint.g()) {
            h_2 query = syncPoint.d().a;
            b0_2 listenProvider = ((c0_2) target).f;
            // The query passed to the provider is derived with c0_2.i before target.l runs, and
            // the provider call comes last, both here and in the loop below.
            h_2 listenQuery = c0_2.i(query);
            ((c0_2) target).l(query);
            listenProvider.a(listenQuery);
        } else {
            ArrayList views = (ArrayList) syncPoint.e();
            for (int i = 0; i < views.size(); i++) {
                v9.i_2 view = (v9.i_2) views.get(i);
                h_2 viewQuery = view.a;
                b0_2 viewListenProvider = ((c0_2) target).f;
                h_2 viewListenQuery = c0_2.i(viewQuery);
                ((c0_2) target).l(viewQuery);
                viewListenProvider.a(viewListenQuery);
            }
        }
        return null;
    }

    @Override
    public final int f() {
        gc.i_2 connection = (gc.i_2) target;
        int scheme = f0.d_2.d(connection.g);
        int port;
        if (scheme != 0) {
            if (scheme != 1) {
                throw new AssertionError(e6_2.w(connection.g).concat(" not handled"));
            }
            port = 80;
        } else {
            port = 443;
        }
        return port;
    }

    @Override
    public final void h(IOException iOException) {
        ((ByteArrayCallback) target).onBytesLoaded(null);
        AppUtils.logException(iOException);
    }

    @Override
    public final void onBooleanResult(boolean isFull) {

        switch (type) {

            // Type 11: target is an ArticlesListRunnable, and the container gets LinearLayout
            // params with wrap-content width.
            case 11: // Articles list
                if (!isFull) {
                    ArticlesListActivity activity = ((ArticlesListRunnable) target).activity;

                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.analytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            // Type 12: target is an app.tasks.m_2 whose z field holds the CategoryListActivity.
            case 12: // Category list
                if (!isFull) {
                    CategoryListActivity activity = (CategoryListActivity) ((app.tasks.m_2) target).z;

                    FrameLayout mFrameLayout = activity.adContainer;
                    activity.getClass();
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.analytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            // Type 14 differs from the list screens: RelativeLayout params pinned to the parent's
            // bottom replace the LinearLayout ones.
            case 14: // Article detail
                if (!isFull) {
                    DetailArticleActivity activity = ((RelatedArticlesLoader) target).activity;
                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, com.bumptech.glide.c_2.D);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                mFrameLayout.setLayoutParams(layoutParams);
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.analytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            // Type 15 tests c_2.C before reading the activity, so with C null the target is never
            // cast. It also uses bottom-aligned RelativeLayout params and the screen's
            // firebaseAnalytics field.
            case 15: // Love counter Background
                if (!isFull && com.bumptech.glide.c_2.C != null) {
                    LoveCounterChooseBGActivity activity = ((LoveCounterBgTask) target).activity;

                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            mFrameLayout.removeAllViews();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, com.bumptech.glide.c_2.D);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mFrameLayout.setLayoutParams(layoutParams);
                            com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.firebaseAnalytics);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            // Type 17 reads firebaseAnalytics rather than analytics from its screen.
            case 17: // Notification List
                if (!isFull) {
                    NotificationListActivity activity = ((NotificationListRunnable) target).activity;

                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.firebaseAnalytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            case 21: // Text Quotes list
                if (!isFull) {
                    TextQuotesListActivity activity = ((TextQuotesRunnable) target).activity;

                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.analytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
                break;

            // Any type not listed above, including the default 8, treats the target as a
            // VideoListReloadTask; with isFull false, any other target class throws
            // ClassCastException here.
            default: // Videos list
                if (!isFull) {
                    VideoListActivity activity = ((VideoListReloadTask) target).activity;

                    FrameLayout mFrameLayout = activity.adContainer;
                    if (mFrameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                mFrameLayout.removeAllViews();
                                mFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(activity, mFrameLayout, activity.analytics);
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
        }
    }

    @Override
    public final void onBytesLoaded(byte[] bytes) {
        if (bytes != null) {
            String string = new String(bytes);
            ((MainActivity) target).loadTrendingApps(string);
            ((MainActivity) target).downloadedText = string;
        }
    }

    @Override
    public final void j(DialogInterface dialog, int which) {
        LoveWaveFragment loveWaveFragment = (LoveWaveFragment) target;
        int requestCode = LoveWaveFragment.DEFAULT_INDEX;
        loveWaveFragment.getClass();
        try {
            loveWaveFragment.waveColor = which;
            loveWaveFragment.prefs.putIntPref("KEY_LOVE_WAVE_COLOR", which);

            loveWaveFragment.waveView.setWaveColor(loveWaveFragment.waveColor);
            loveWaveFragment.waveView.setBorderColor(loveWaveFragment.waveColor);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // This sits outside the try, so the dialog closes even when saving or applying the colour
        // throws.
        dialog.dismiss();
    }

    @Override
    public final void o(z_2 response) {

        try {
            int code = response.B;
            // Only 200 to 299 count as success: 204 passes, while 199 or 304 take the failure
            // branch.
            if (!(200 <= code && code < 300)) {
                ((ByteArrayCallback) target).onBytesLoaded(null);
                // This exception is caught just below, where onBytesLoaded(null) is called and the
                // exception is logged; a failure while reading the body takes the same catch.
                throw new IOException("Unexpected code " + response);
            }
            byte[] bytes = response.E.b();
            ((ByteArrayCallback) target).onBytesLoaded(bytes);
        } catch (Exception e) {
            ((ByteArrayCallback) target).onBytesLoaded(null);
            AppUtils.logException(e);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AppUtils.vibrateTick(((DetailActivity) target).activity);
        int itemId = item.getItemId();
        String eventName = "";
        if (itemId == R.id.copy_as_text) {
            DetailActivity activity = (DetailActivity) target;
            try {
                ArrayList quotes = MainActivity.cachedList;
                // When MainActivity.cachedList has items, the text comes from the entry at
                // activity.position; otherwise it comes from activity.description. HTML markup is
                // stripped either way.
                String text = Html.fromHtml(quotes != null && quotes.size() > 0
                        ? ((QuoteModel) MainActivity.cachedList.get(activity.storyPosition)).getDescription() : activity.storyDescription)
                        .toString();
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", text));
                // An index error from storyPosition, or a failure from the clipboard service,
                // lands in the catch, which shows the error snackbar instead.
                AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString(R.string.copy_clipbaord_toast), -1);
            } catch (Exception e) {
                AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString(R.string.error_msg), -1);
                AppUtils.logException(e);
            }
            eventName = "COPY_TEXT";
        } else if (itemId == R.id.share_as_text) {
            DetailActivity activity = (DetailActivity) target;
            try {
                // The waiting snackbar appears before the text is built, so it shows even if the
                // share then fails.
                AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString(R.string.share_waiting_msg), -1);
                ArrayList quotes = MainActivity.cachedList;
                String text = Html.fromHtml(quotes != null && quotes.size() > 0
                        ? ((QuoteModel) MainActivity.cachedList.get(activity.storyPosition)).getDescription() : activity.storyDescription)
                        .toString();
                // Builds a plain-text SEND intent and wraps it in a chooser titled with share_via.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via)));
            } catch (Exception e) {
                AppUtils.showSnackbar(activity.detailLayout, activity.bottomButtonsLayout, activity.getResources().getString(R.string.error_msg), -1);
                AppUtils.logException(e);
            }
            eventName = "SHARE_TEXT";
        }
        // eventName stays empty for any other item, so nothing is logged for it.
        if (!eventName.isEmpty()) {
            DetailActivity activity = (DetailActivity) target;
            AppUtils.logActivityEvent(activity.analytics, activity.tag, "DETAIL_TEXT_QUOTE", eventName);
        }
        return false;
    }

    @Override
    public final void onItemClick(View viewId, int position, String type) {

        ArrayList<OnlinePhoto> images = MainActivity.onlinePhotos;
        if (images != null && images.size() > 0 && images.get(position) != null) {

            // Vibration, the wait snackbar, the progress dialog and the stored selectedIndex all
            // happen before the clicked view is checked, so they happen for any view id.
            AppUtils.vibrateShort(((OnlinePhotosListActivity) target).self);

            OnlinePhotosListActivity activity = (OnlinePhotosListActivity) target;
            AppUtils.showSnackbar(activity.rootLayout, activity.photosRecycler, activity.getString(R.string.please_wait_toast), -1);
            ((OnlinePhotosListActivity) target).progressDialog.show();
            ((OnlinePhotosListActivity) target).selectedIndex = position;

            if (viewId.getId() == R.id.categoryOnlineImageView) {

                String path = ((OnlinePhoto) images.get(position)).getUrl();
                OnlinePhotosListActivity activity2 = (OnlinePhotosListActivity) target;

                activity2.getClass();
                // The photo URL is passed, with the activity and 6, to pa.g_2, which runs on a
                // newly created single-thread executor instead of the click thread.
                Executors.newSingleThreadExecutor().execute(new pa.g_2(activity2, 6, path));

            } else if (viewId.getId() == R.id.categoryOnlineAuthorButtonText) {

                OnlinePhotosListActivity activity2 = (OnlinePhotosListActivity) target;
                activity2.getClass();
                try {
                    // setCancelable(false) means back presses and outside taps do not close the
                    // credit dialog. The close image gets a listener built from the activity, 3
                    // and the dialog.
                    Dialog dialog = new Dialog(activity2, R.style.ThemeOverlay_App_Dialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_credit_insta);
                    dialog.setCancelable(false);

                    dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                    dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                    activity2.setPhotoCredit((TextView) dialog.findViewById(R.id.credits_img_id));

                    AppCompatImageView btn = dialog.findViewById(R.id.dialog_insta_close);

                    btn.setOnClickListener(new androidx.appcompat.widget.c_2(activity2, 3, dialog));
                    dialog.show();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            // Runs for both branches and for any other view id, but only when the photo guard
            // above passed.
            com.bumptech.glide.c_2.U();
        }
    }

    @Override
    public final void e(en nativeAd) {
        MixedContentAdapter adapter = (MixedContentAdapter) target;
        if (adapter.activity == null) {
            nativeAd.a();
            return;
        }
        adapter.nativeAds.add(nativeAd);
        if (!((MixedContentAdapter) target).adLoader.a()) {
            ((MixedContentAdapter) target).nativeAds.size();
            if (((MixedContentAdapter) target).nativeAds.size() > 0) {
                // Spread the ads through the item list, one every ten items from position 4
                int index = 4;
                for (Object ad : ((MixedContentAdapter) target).nativeAds) {
                    if (((MixedContentAdapter) target).items.size() > index) {
                        ((MixedContentAdapter) target).items.add(index, ad);
                        index += 10;
                    }
                }
            }
        }
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final y9.l_2 g() {
        return (y9.l_2) target;
    }

    @Override
    public final ActionCallback c() {
        return this;
    }

    /**
     * Each write method forwards to the r_2 output held as target, which only the r_2 constructor
     * sets up; on an instance built any other way the cast throws ClassCastException.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((r_2) target).q0(fieldNumber, value);
    }

    public final void writeBytes(int number, k_2 value) throws IOException {
        ((r_2) target).s0(number, value);
    }

    /**
     * The parameter order is value first, then field number, unlike the other writers. The double
     * is sent as its raw 64-bit pattern through the fixed64 call, so NaN bits are kept.
     */
    public final void writeDouble(double value, int number) throws IOException {
        r_2 output = (r_2) target;
        output.getClass();
        output.w0(number, Double.doubleToRawLongBits(value));
    }

    /**
     * Enum values share y0 with writeInt32, not the F0 call used by writeUInt32.
     */
    public final void writeEnum(int number, int value) throws IOException {
        ((r_2) target).y0(number, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((r_2) target).u0(fieldNumber, value);
    }

    public final void writeFixed64(int number, long value) throws IOException {
        ((r_2) target).w0(number, value);
    }

    /**
     * The float is sent as its raw 32-bit pattern through the same u0 call that writeFixed32 uses.
     */
    public final void writeFloat(int number, float value) throws IOException {
        r_2 output = (r_2) target;
        output.getClass();
        output.u0(number, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, r1_2 schema, Object value) throws IOException {

        r_2 output = (r_2) target;
        com.google.protobuf.a_2 message = (com.google.protobuf.a_2) value;
        // Wire type 3 opens the group, wire type 4 closes it
        output.E0(fieldNumber, 3);
        // output.o is this object, so the schema writes the group's fields back through these
        // methods between the start tag and the end tag.
        schema.b(message, output.o);
        output.E0(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((r_2) target).y0(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((r_2) target).H0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, r1_2 schema, Object value) throws IOException {
        ((r_2) target).A0(fieldNumber, (com.google.protobuf.a_2) value, schema);
    }

    /**
     * sfixed32 uses the same u0 call as fixed32, since both carry the int's 32 bits unchanged.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((r_2) target).u0(fieldNumber, value);
    }

    public final void writeSFixed64(int number, long value) throws IOException {
        ((r_2) target).w0(number, value);
    }

    // ZigZag encoding
    public final void writeSInt32(int num, int value) throws IOException {
        ((r_2) target).F0(num, (value >> 31) ^ (value << 1));
    }

    // ZigZag encoding
    public final void writeSInt64(int num, long value) throws IOException {
        ((r_2) target).H0(num, (value >> 63) ^ (value << 1));
    }

    /**
     * Unsigned values go to F0 unchanged; writeSInt32 uses the same call after its ZigZag step,
     * which maps -1 to 1 and 1 to 2, so small magnitudes of either sign stay small.
     */
    public final void writeUInt32(int num, int value) throws IOException {
        ((r_2) target).F0(num, value);
    }

    /**
     * All three 64-bit varint writers end in H0: int64, uint64, and sint64 after ZigZag.
     */
    public final void writeUInt64(int num, long value) throws IOException {
        ((r_2) target).H0(num, value);
    }

    @Override
    public final m_2 a(m_2 oldIndexed, m_2 newIndexed, a0_2 accumulator) {
        y9.l_2 index = (y9.l_2) target;
        // Asserts through t9.j_2.b that newIndexed carries this filter's exact index object
        // (reference equality).
        t9.j_2.b("Can't use IndexedNode that doesn't have filter's index", newIndexed.A == index);
        if (accumulator != null) {
            Iterator it = oldIndexed.y.iterator();
            t_2 newNode;
            while (true) {
                boolean hasNext = it.hasNext();
                newNode = newIndexed.y;
                if (!hasNext) {
                    break;
                }
                q_2 next = (q_2) it.next();
                // Example: old {a:1, b:2} and new {b:3, c:4} give CHILD_REMOVED for a here, then
                // CHILD_CHANGED for b with old value 2, and CHILD_ADDED for c below. An unchanged
                // child such as b:2 to b:2 gives no event.
                if (!newNode.s(next.a)) {
                    m_2 removed = m_2.k(next.b);
                    accumulator.a(new v9.c_2(v9.e_2.CHILD_REMOVED, removed, next.a, null));
                }
            }
            // When the new node reports j(), its children are not walked, so only removals are
            // reported.
            if (!newNode.j()) {
                for (q_2 child : (Iterable<q_2>) newNode) {
                    y9.c_2 childKey = child.a;
                    t_2 oldNode = oldIndexed.y;
                    boolean existed = oldNode.s(childKey);
                    t_2 newChild = child.b;
                    y9.c_2 key = child.a;
                    if (existed) {
                        t_2 oldChild = oldNode.d(key);
                        if (!oldChild.equals(newChild)) {
                            accumulator.a(new v9.c_2(v9.e_2.CHILD_CHANGED, m_2.k(newChild), key, m_2.k(oldChild)));
                        }
                    } else {
                        accumulator.a(new v9.c_2(v9.e_2.CHILD_ADDED, m_2.k(newChild), key, null));
                    }
                }
            }
            return newIndexed;
        }
        return newIndexed;
    }

    @Override
    public final m_2 b(m_2 indexedNode, t_2 priority) {
        if (indexedNode.y.isEmpty()) {
            return indexedNode;
        }
        return new m_2(indexedNode.y.B(priority), indexedNode.A, indexedNode.z);
    }

    @Override
    public final m_2 l(m_2 indexedNode, y9.c_2 childKey, t_2 newChild, g_2 affectedPath, w9.a_2 source, a0_2 accumulator) {

        y9.l_2 index = (y9.l_2) target;
        t9.j_2.b("The index must match the filter", indexedNode.A == index);
        t_2 snapshot = indexedNode.y;
        t_2 oldChild = snapshot.d(childKey);
        if (oldChild.q(affectedPath).equals(newChild.q(affectedPath)) && oldChild.isEmpty() == newChild.isEmpty()) {
            return indexedNode;
        }
        if (accumulator != null) {
            // Decision table: a new empty child with an old one present gives CHILD_REMOVED. A new
            // empty child with no old one is allowed only when the snapshot reports j(). An old
            // empty child gives CHILD_ADDED. Any other case gives CHILD_CHANGED carrying both
            // values.
            if (newChild.isEmpty()) {
                if (snapshot.s(childKey)) {
                    accumulator.a(new v9.c_2(v9.e_2.CHILD_REMOVED, m_2.k(oldChild), childKey, null));
                } else {
                    t9.j_2.b("A child remove without an old child only makes sense on a leaf node", snapshot.j());
                }
            } else if (oldChild.isEmpty()) {
                accumulator.a(new v9.c_2(v9.e_2.CHILD_ADDED, m_2.k(newChild), childKey, null));
            } else {
                accumulator.a(new v9.c_2(v9.e_2.CHILD_CHANGED, m_2.k(newChild), childKey, m_2.k(oldChild)));
            }
        }
        // Removing from a node that reports j() keeps the original node; any other update returns
        // indexedNode.l(childKey, newChild).
        if (snapshot.j() && newChild.isEmpty()) {
            return indexedNode;
        }
        return indexedNode.l(childKey, newChild);
    }

    /**
     * Synchronized on this instance. The route is first passed to za.d_2.n with the name "route",
     * then removed from the type-29 set; a route not in the set leaves the set as it was.
     */
    public final synchronized void removeRoute(md.c0_2 route) {
        za.d_2.n(route, "route");
        ((Set) target).remove(route);
    }

    /**
     * Rebuilds a la.m_2 from a stored record, choosing the case by the ordinal from
     * f0.d_2.d(doc.D()). 0 is a no-document entry, 1 a found document and 2 an unknown document.
     * Any other value reaches za.d_2.C, and no result is returned.
     */
    public final la.m_2 decodeMaybeDocument(na.b_2 doc) {
        int documentType = f0.d_2.d(doc.D());
        if (documentType != 0) {
            if (documentType != 1) {
                if (documentType != 2) {
                    za.d_2.C("Unknown MaybeDocument %s", doc);
                    throw null;
                }
                // Unknown documents get c = 4, empty data and g = 2 whatever doc.E() holds.
                // encodeMaybeDocument writes g == 2 as the stored flag, so after a round trip that
                // flag is always true for them.
                na.i_2 unknownDocument = doc.G();
                la.i_2 key = ((b3.l_2) target).r(unknownDocument.B());
                la.p_2 version = b3.l_2.u(unknownDocument.C());
                la.m_2 result = new la.m_2(key);
                result.d = version;
                result.c = 4;
                result.f = new n_2();
                result.g = 2;
                return result;
            }
            fb.j_2 document = doc.C();
            boolean hasCommittedMutations = doc.E();
            la.i_2 key = ((b3.l_2) target).r(document.D());
            la.p_2 version = b3.l_2.u(document.E());
            n_2 data = n_2.d(document.C());
            la.m_2 result = new la.m_2(key);
            // Version and data are set together through a(). g becomes 2 only when the stored flag
            // E() is true, as in the no-document case below.
            result.a(version, data);
            if (hasCommittedMutations) {
                result.g = 2;
            }
            return result;
        }
        na.d_2 noDocument = doc.F();
        boolean hasCommittedMutations = doc.E();
        la.i_2 key = ((b3.l_2) target).r(noDocument.B());
        la.m_2 result = la.m_2.h(key, b3.l_2.u(noDocument.C()));
        if (hasCommittedMutations) {
            result.g = 2;
        }
        return result;
    }

    public final ma.i_2 decodeMutationBatch(na.k_2 writeBatch) {

        int batchId = writeBatch.E();
        z1_2 writeTime = writeBatch.F();
        long seconds = writeTime.C();
        int nanos = writeTime.B();
        // The a9.m_2 constructor takes nanos first, then seconds.
        a9.m_2 localWriteTime = new a9.m_2(nanos, seconds);
        int baseWriteCount = writeBatch.D();
        ArrayList baseMutations = new ArrayList(baseWriteCount);
        for (int i = 0; i < baseWriteCount; i++) {
            baseMutations.add(((b3.l_2) target).s(writeBatch.C(i)));
        }

        // writeCount only sizes the list; the result is shorter whenever transforms are merged.
        int writeCount = writeBatch.H();
        ArrayList mutations = new ArrayList(writeCount);
        for (int i = 0; i < writeBatch.H(); i++) {
            m1_2 write = writeBatch.G(i);
            int next = i + 1;
            // A following transform write is merged into the preceding write
            if (next < writeBatch.H() && writeBatch.G(next).N()) {
                // The write before a transform must report O(), or the assertion fails with the
                // message given. The transform's items from H().z() are appended to a copy of that
                // write built with m1_2.R.
                za.d_2.K(writeBatch.G(i).O(), "TransformMutation should be preceded by a patch or set mutation");
                com.google.protobuf.b0_2 builder = m1_2.R(write);
                Iterator it = writeBatch.G(next).H().z().iterator();
                while (it.hasNext()) {
                    builder.d();
                    m1_2.z((m1_2) builder.z, (fb.r_2) it.next());
                }
                mutations.add(((b3.l_2) target).s((m1_2) builder.b()));
                // Setting i to next makes the loop's increment move past the transform write.
                // Example: writes [set A, transform A, patch B] decode to two mutations, set A
                // carrying A's transforms, and patch B.
                i = next;
            } else {
                mutations.add(((b3.l_2) target).s(write));
            }
        }
        return new ma.i_2(batchId, localWriteTime, baseMutations, mutations);
    }

    /**
     * Rebuilds stored target data. Kind ordinal 0 is a query target, 1 a documents target, and any
     * other fails. The result always gets purpose LISTEN, which matches what encodeTarget accepts,
     * and null as its last argument.
     */
    public final s0_2 decodeTargetData(na.g_2 targetProto) {
        int targetId = targetProto.M();
        la.p_2 snapshotVersion = b3.l_2.u(targetProto.L());
        la.p_2 lastLimboFreeVersion = b3.l_2.u(targetProto.H());
        k_2 resumeToken = targetProto.K();
        long sequenceNumber = targetProto.I();
        int ordinal = targetProto.N().ordinal();
        e0_2 query;
        if (ordinal != 0) {
            if (ordinal != 1) {
                za.d_2.C("Unknown targetType %d", targetProto.N());
                throw null;
            }
            c1_2 documents = targetProto.G();
            int count = documents.B();
            // A documents target must hold exactly one document name; otherwise the assertion
            // reports the count.
            za.d_2.K(count == 1, "DocumentsTarget contained other than 1 document %d", count);
            la.o_2 path = b3.l_2.t(documents.A());
            // A path whose k() is 4 maps to la.o_2.z, and any other goes through b3.l_2.C; the
            // query from y_2.a on that path is completed with k().
            query = y_2.a(path.k() == 4 ? la.o_2.z : b3.l_2.C(path)).k();
        } else {
            e1_2 queryTarget = targetProto.J();
            String parent = queryTarget.B();
            z0_2 structuredQuery = queryTarget.C();
            la.o_2 parentPath = b3.l_2.t(parent);
            la.o_2 path = parentPath.k() == 4 ? la.o_2.z : b3.l_2.C(parentPath);
            int fromCount = structuredQuery.H();
            String collectionGroup = null;
            // More than one from entry trips the assertion. If allDescendants is false, the
            // collection id is appended to the path and collectionGroup is cleared; if true, the
            // path stays at the parent and the id is kept as collectionGroup.
            if (fromCount > 0) {
                za.d_2.K(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                g0_2 from = structuredQuery.G();
                boolean allDescendants = from.A();
                collectionGroup = from.B();
                if (!allDescendants) {
                    path = (la.o_2) path.a(collectionGroup);
                    collectionGroup = null;
                }
            }
            List filters;
            if (structuredQuery.Q()) {
                ia.o_2 filter = b3.l_2.q(structuredQuery.M());
                boolean flatConjunction = false;
                if (filter instanceof ia.h_2) {
                    ia.h_2 composite = (ia.h_2) filter;
                    // Only a conjunction without nested composite filters is split into its parts
                    boolean flat = true;
                    Iterator it = composite.a.iterator();
                    while (it.hasNext()) {
                        if (it.next() instanceof ia.h_2) {
                            flat = false;
                            break;
                        }
                    }
                    // Example: a composite of two field filters for which f() is true is split
                    // into a list of two. One that holds a nested composite, or for which f() is
                    // false, stays a single-element list.
                    flatConjunction = flat && composite.f();
                }
                filters = flatConjunction ? ((ia.h_2) filter).b() : Collections.singletonList(filter);
            } else {
                filters = Collections.emptyList();
            }
            int orderByCount = structuredQuery.K();
            List orderBys;
            if (orderByCount > 0) {
                ArrayList decodedOrderBys = new ArrayList(orderByCount);
                for (int i = 0; i < orderByCount; i++) {
                    u0_2 orderBy = structuredQuery.J(i);
                    l_2 fieldPath = l_2.o(orderBy.B().getFieldPath());
                    int directionOrdinal = orderBy.A().ordinal();
                    int direction;
                    // Direction ordinal 1 maps to 1 and ordinal 2 maps to 2; 0 or any other
                    // ordinal fails as unrecognized.
                    if (directionOrdinal != 1) {
                        if (directionOrdinal != 2) {
                            za.d_2.C("Unrecognized direction %d", orderBy.A());
                            throw null;
                        }
                        direction = 2;
                    } else {
                        direction = 1;
                    }
                    decodedOrderBys.add(new x_2(direction, fieldPath));
                }
                orderBys = decodedOrderBys;
            } else {
                orderBys = Collections.emptyList();
            }
            // A missing limit is stored as -1.
            long limit = structuredQuery.O() ? structuredQuery.I().A() : -1L;
            ia.f_2 startAt = structuredQuery.P() ? new ia.f_2(structuredQuery.L().a(), structuredQuery.L().A()) : null;
            // startAt keeps L().A() as it is, while endAt passes the negation of F().A().
            ia.f_2 endAt = structuredQuery.N() ? new ia.f_2(structuredQuery.F().a(), !structuredQuery.F().A()) : null;
            query = new e0_2(path, collectionGroup, filters, orderBys, limit, startAt, endAt);
        }
        return new s0_2(query, targetId, sequenceNumber, ka.w_2.LISTEN, snapshotVersion, lastLimboFreeVersion, resumeToken, null);
    }

    /**
     * Inverse of decodeMaybeDocument. c equal to 3 becomes a no-document entry, a document that
     * reports e() becomes a found document with its field map and version, and c equal to 4
     * becomes an unknown document; anything else fails. The flag written last is g == 2.
     */
    public final na.b_2 encodeMaybeDocument(la.g_2 document) {
        com.google.protobuf.b0_2 builder = na.b_2.H();
        la.m_2 mutableDocument = (la.m_2) document;
        boolean isNoDocument = f0.d_2.b(mutableDocument.c, 3);
        la.i_2 key = mutableDocument.b;
        if (isNoDocument) {
            com.google.protobuf.b0_2 noDocumentBuilder = na.d_2.D();
            String name = ((b3.l_2) target).x(key);
            // Every direct change to a builder's z in this class comes right after a d() call on
            // that builder; any new setter call should keep that pairing.
            noDocumentBuilder.d();
            na.d_2.y((na.d_2) noDocumentBuilder.z, name);
            z1_2 version = b3.l_2.A(mutableDocument.d.y);
            noDocumentBuilder.d();
            na.d_2.z((na.d_2) noDocumentBuilder.z, version);
            na.d_2 noDocument = (na.d_2) noDocumentBuilder.b();
            builder.d();
            na.b_2.z((na.b_2) builder.z, noDocument);
        } else if (mutableDocument.e()) {
            com.google.protobuf.b0_2 documentBuilder = fb.j_2.F();
            String name = ((b3.l_2) target).x(key);
            documentBuilder.d();
            fb.j_2.y((fb.j_2) documentBuilder.z, name);
            Map fields = mutableDocument.f.b().Q().B();
            documentBuilder.d();
            fb.j_2.z((fb.j_2) documentBuilder.z).putAll(fields);
            z1_2 version = b3.l_2.A(mutableDocument.d.y);
            documentBuilder.d();
            fb.j_2.A((fb.j_2) documentBuilder.z, version);
            fb.j_2 foundDocument = (fb.j_2) documentBuilder.b();
            builder.d();
            na.b_2.A((na.b_2) builder.z, foundDocument);
        } else {
            if (!f0.d_2.b(mutableDocument.c, 4)) {
                za.d_2.C("Cannot encode invalid document %s", mutableDocument);
                throw null;
            }
            com.google.protobuf.b0_2 unknownBuilder = na.i_2.D();
            String name = ((b3.l_2) target).x(key);
            unknownBuilder.d();
            na.i_2.y((na.i_2) unknownBuilder.z, name);
            z1_2 version = b3.l_2.A(mutableDocument.d.y);
            unknownBuilder.d();
            na.i_2.z((na.i_2) unknownBuilder.z, version);
            na.i_2 unknownDocument = (na.i_2) unknownBuilder.b();
            builder.d();
            na.b_2.B((na.b_2) builder.z, unknownDocument);
        }
        boolean hasCommittedMutations = f0.d_2.b(mutableDocument.g, 2);
        builder.d();
        na.b_2.y((na.b_2) builder.z, hasCommittedMutations);
        return (na.b_2) builder.b();
    }

    /**
     * Writes target data in its stored form. Any purpose other than LISTEN fails the assertion,
     * which is why decodeTargetData can always assume LISTEN. The five scalar fields are copied
     * first, then either a documents target or a query target.
     */
    public final na.g_2 encodeTarget(s0_2 targetData) {
        ka.w_2 listen = ka.w_2.LISTEN;
        za.d_2.K(listen.equals(targetData.d), "Only queries with purpose %s may be stored, got %s", listen, targetData.d);
        com.google.protobuf.b0_2 builder = na.g_2.O();
        builder.d();
        na.g_2.C((na.g_2) builder.z, targetData.b);
        builder.d();
        na.g_2.F((na.g_2) builder.z, targetData.c);
        z1_2 lastListenVersion = b3.l_2.A(targetData.f.y);
        builder.d();
        na.g_2.A((na.g_2) builder.z, lastListenVersion);
        z1_2 snapshotVersion = b3.l_2.A(targetData.e.y);
        builder.d();
        na.g_2.D((na.g_2) builder.z, snapshotVersion);
        builder.d();
        na.g_2.E((na.g_2) builder.z, targetData.g);
        e0_2 query = targetData.a;
        // When query.e() is true, the stored name is the serializer's base path with "documents"
        // appended, followed by the query path's segments, turned into text by b(). Other queries
        // are converted by b3.l_2.z.
        if (query.e()) {
            b3.l_2 serializer = (b3.l_2) target;
            com.google.protobuf.b0_2 documentsBuilder = c1_2.C();
            la.o_2 documentsPath = (la.o_2) b3.l_2.B((la.f_2) serializer.z).a("documents");
            ArrayList segments = new ArrayList(documentsPath.y);
            segments.addAll(query.d.y);
            String name = ((la.o_2) documentsPath.e(segments)).b();
            documentsBuilder.d();
            c1_2.y((c1_2) documentsBuilder.z, name);
            c1_2 documents = (c1_2) documentsBuilder.b();
            builder.d();
            na.g_2.z((na.g_2) builder.z, documents);
        } else {
            e1_2 queryTarget = ((b3.l_2) target).z(query);
            builder.d();
            na.g_2.y((na.g_2) builder.z, queryTarget);
        }
        return (na.g_2) builder.b();
    }

    public final void submit(DatabaseTask request) {
        // The task receives this object and is run through DbExecutor rather than on the calling
        // thread.
        DbExecutor.execute(new DbTaskRunnable(this, request, 0));
    }

    @Override
    public final String toString() {
        switch (type) {
            case 28:
                // Names and values are stored alternately
                String[] namesAndValues = (String[]) target;
                StringBuilder builder = new StringBuilder();
                // Integer halving drops an odd trailing name. Example: [Accept, text/plain, Host,
                // a] gives "Accept: text/plain", then "Host: a", each line ending in a newline.
                int length = namesAndValues.length / 2;
                for (int i = 0; i < length; i++) {
                    builder.append(namesAndValues[i * 2]);
                    builder.append(": ");
                    builder.append(namesAndValues[(i * 2) + 1]);
                    builder.append("\n");
                }
                return builder.toString();
            default:
                // Every other type falls back to Object.toString.
                return super.toString();
        }
    }

    @Override
    public final void onItemClick(View v, int position, Object object) {

        switch (type) {

            case 19: // Image quotes list

                AppUtils.vibrateShort(((PictureQuotesListActivity) target).activityInstance);

                ((PictureQuotesListActivity) target).selectedQuote = (Picture) object;

                // globalPos is the index in MainActivity.imageItems whose id matches the clicked
                // picture. It stays 0 when the list is null or no id matches, so the bookmark and
                // open branches then use entry 0.
                int globalPos = 0;
                int id = ((PictureQuotesListActivity) target).selectedQuote.getId();

                try {
                    ArrayList<Picture> list = MainActivity.imageItems;
                    if (list != null) {
                        for (int i2 = 0, size = list.size(); i2 < size; i2++) {
                            if (((Picture) MainActivity.imageItems.get(i2)).getId() == id) {
                                globalPos = i2;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                String eventName = "";
                com.bumptech.glide.c_2.U();
                if (v.getId() == R.id.detail_quote_img_reload_id) {
                    eventName = "PIC_RELOAD";
                    View itemView = ((PictureQuotesListActivity) target).recyclerView.findViewHolderForAdapterPosition(position).itemView;

                    AppCompatImageView mImageView = itemView.findViewById(R.id.detail_quote_img_background_id);
                    AppCompatImageView btn = itemView.findViewById(R.id.detail_quote_img_reload_id);

                    PictureQuotesListActivity activity = ((PictureQuotesListActivity) target);
                    Picture story = activity.selectedQuote;

                    try {
                        // When BackgroundHelper.randomServerEnabled is set, another server derived
                        // from spacesBaseUrl is passed to resolveUrl; otherwise an empty string is
                        // passed. The ImageLoadStateListener receives the row's reload button, and
                        // the image goes into the row's background view.
                        String listUrl = AppUtils.resolveUrl(story.getP(), BackgroundHelper.randomServerEnabled ? AppUtils.pickOtherServer(BackgroundHelper.spacesBaseUrl) : "");

                        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide
                                .b_2
                                .b(activity)
                                .c(activity)
                                .u(listUrl)
                                .B(15000))
                                .i(R.drawable.image_error_placeholder_pic_quotes))
                                .r(R.drawable.image_placeholder))
                                .f(y3.p_2.a))
                                .Y(0.05f)
                                .P(new ImageLoadStateListener(activity, 0, btn))
                                .N(mImageView);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } else if (v.getId() == R.id.bookmark_layout) {
                    eventName = "PIC_FAVOURITE";
                    View itemView = ((PictureQuotesListActivity) target).recyclerView.findViewHolderForAdapterPosition(position).itemView;

                    ImageView mImageView = itemView.findViewById(R.id.detail_row_image_favourite);

                    PictureQuotesListActivity activity = ((PictureQuotesListActivity) target);

                    try {
                        if (MainActivity.imageItems != null && MainActivity.imageItems.get(globalPos) != null) {

                            Picture story = (Picture) MainActivity.imageItems.get(globalPos);
                            if (story != null) {
                                story.toString();
                                // Favourite is stored as the string "0" or "1"; "0" becomes "1",
                                // and any other value becomes "0".
                                String s = story.getFavourite().equals("0") ? "1" : "0";
                                ((Picture) MainActivity.imageItems.get(globalPos)).setFavourite(s);

                                String msg = s.equals("1")
                                        ? activity.getString(R.string.add_to_fav_toast)
                                        : activity.getString(R.string.remove_to_fav_toast);

                                AppUtils.showSnackbar(activity.contentLayout, activity.recyclerView, msg, 500);

                                // The saved favourites change only when the row's icon view was
                                // found; the in-memory flag above is set either way.
                                if (mImageView != null) {
                                    if (s.equals("1")) { // Add

                                        mImageView.setImageResource(R.drawable.favorite1);

                                        activity.prefs.addFavourite(activity.selectedQuote);

                                        AppUtils.showRatingIfNeeded(activity, activity.prefs, activity.progressDialog, activity.analytics);
                                    } else { // Remove
                                        mImageView.setImageResource(R.drawable.favorite0);

                                        AppPreferences preferences = activity.prefs;
                                        Picture item = activity.selectedQuote;
                                        preferences.getClass();
                                        item.getId();
                                        try {
                                            // Removal relies on the list's remove(Object), which
                                            // matches by Picture's equals. Nothing is saved when
                                            // no stored list exists.
                                            ArrayList<Picture> favourites = preferences.getFavouriteImages();
                                            if (favourites != null) {
                                                favourites.remove(item);
                                                preferences.saveFavourites(favourites);
                                            }
                                        } catch (Exception e) {
                                            AppUtils.logException(e);
                                        }
                                    }
                                }
                            }
                        } else {
                            AppUtils.showSnackbar(activity.contentLayout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);

                        // On failure the progress dialog is closed through dismissSafely.
                        AppUtils.dismissSafely(activity.progressDialog);
                    }
                } else if (v.getId() == R.id.share_layout) {
                    eventName = "PIC_SHARE";

                    // Share and download both call the same loadQuoteImage; only the logged event
                    // name differs.
                    PictureQuotesListActivity activity = ((PictureQuotesListActivity) target);
                    PictureQuotesListActivity.loadQuoteImage(activity, activity.selectedQuote);
                } else if (v.getId() == R.id.download_layout) {
                    eventName = "PIC_DOWNLOAD";

                    PictureQuotesListActivity activity = ((PictureQuotesListActivity) target);
                    PictureQuotesListActivity.loadQuoteImage(activity, activity.selectedQuote);
                } else {
                    // A plain tap opens the full image screen, with STORY_POS set to globalPos,
                    // only when a picture is selected.
                    if (((PictureQuotesListActivity) target).selectedQuote != null) {
                        Intent intent = new Intent(((PictureQuotesListActivity) target).activityInstance, DetailQuoteImageActivity.class);
                        intent.putExtra("STORY_POS", globalPos);
                        ((PictureQuotesListActivity) target).startActivity(intent);

                        eventName = "PIC_OPEN_VIEW";
                    }

                    // The tap count is checked before it is incremented. With a stored count of 6,
                    // more than 2 app launches and the toast flag unset, this tap saves
                    // KEY_FULL_SCREEN_PICTURE_QUOTE_TOAST as true. The showFullScreenToast field
                    // itself is not changed here.
                    if (!((PictureQuotesListActivity) target).showFullScreenToast && ((PictureQuotesListActivity) target).fullScreenTapCount > 5 && MainActivity.appLaunchCount > 2) {
                        ((PictureQuotesListActivity) target).prefs.putBooleanPref("KEY_FULL_SCREEN_PICTURE_QUOTE_TOAST", true);
                    }
                    ++((PictureQuotesListActivity) target).fullScreenTapCount;
                    ((PictureQuotesListActivity) target).prefs.putIntPref("KEY_FULL_SCREEN_PICTURE_QUOTE_TAP_COUNT", ((PictureQuotesListActivity) target).fullScreenTapCount);

                }

                // Events are logged under LIST_IMAGE_QUOTES; a plain tap with no selected picture
                // logs nothing.
                if (!eventName.isEmpty()) {

                    PictureQuotesListActivity activity = ((PictureQuotesListActivity) target);
                    AppUtils.logActivityEvent(activity.analytics, activity.logTag, "LIST_IMAGE_QUOTES", eventName);
                }

                break;

            default: // Article item click

                com.bumptech.glide.c_2.U();

                Article item2 = (Article) object;

                // globalPos2 is where the clicked article's id sits in MainActivity.articles.
                int globalPos2 = AppUtils.indexOfId(item2.getId(), MainActivity.articles);

                // The detail screen reads MainActivity.currentArticle, so it must be set before
                // the activity is started.
                if (MainActivity.articles != null && MainActivity.articles.size() > 0 && MainActivity.articles.get(globalPos2) != null) {
                    MainActivity.currentArticle = (Article) MainActivity.articles.get(globalPos2);

                    if (MainActivity.currentArticle != null) {
                        // Vibration, the screen start and the event all happen only when the found
                        // entry is non-null; the event text includes the article id.
                        AppUtils.vibrateShort((SideMenuActivity) target);

                        ((SideMenuActivity) target).startActivity(new Intent(((SideMenuActivity) target), DetailArticleActivity.class));

                        if (MainActivity.articles.get(globalPos2) != null) {

                            SideMenuActivity activity = ((SideMenuActivity) target);
                            AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "Article ID: " + ((Article) MainActivity.articles.get(globalPos2)).id);
                        }
                    }
                }
        }
    }

    /**
     * A null drawable leaves the button's current image in place.
     */
    public final void pendingIntent(Drawable chatUi) {
        if (chatUi != null) {
            ((FloatingActionButton) target).setImageDrawable(chatUi);
        }
    }

    /**
     * Wraps the exception in l0.c_2 and passes it to l0.h_2.D.f along with the future and null.
     * l0.h_2.e(future) runs only when that call returns true.
     */
    public final void setError(Exception e) {
        k9.g_2 future = (k9.g_2) target;
        int ignored = k9.g_2.G;
        future.getClass();

        l0.c_2 failure = new l0.c_2(e);
        if (l0.h_2.D.f(future, null, failure)) {
            l0.h_2.e(future);
        }
    }

    /**
     * The view is set to GONE (8) only while it has a parent, but target.a(0) is called in every
     * case.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((m8.k_2) target).a(0);
    }

}
