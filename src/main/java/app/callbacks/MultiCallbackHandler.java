/*
 * One object implements several unrelated callback interfaces, and host is cast to a different
 * type in each, so an instance works only for the callback that matches the host it was built
 * with. onError forwards biometric errors to BiometricActivity, and e adds received entries to
 * NativeAdAdapter and spreads them through its items. onBytesLoaded parses downloaded video text
 * into VideoListActivity, onBooleanResult rebuilds the side menu's ad container, and onItemClick
 * returns a chosen background from WallpaperActivity. A host of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.adapter.NativeAdAdapter;
import app.adapter.OnItemClickListener;
import app.memory.util.AppUtils;
import app.memory.util.BooleanCallback;
import app.memory.util.ByteArrayCallback;

import com.google.android.gms.internal.ads.en;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.VideoListActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;
import com.galnonia.beenlovememory.fingerprint.BiometricActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiCallbackHandler implements BooleanCallback, ByteArrayCallback, OnItemClickListener, l6.b_2 {
    // The host's type depends on which callback this instance serves.
    public final Object host;

    public MultiCallbackHandler(Object host) {
        this.host = host;
    }

    public MultiCallbackHandler(BiometricActivity host) {
        this.host = host;
    }

    public void onError(int errorCode, CharSequence charSequence) {
        BiometricActivity.handleAuthError((BiometricActivity) this.host, errorCode, charSequence);
    }

    /**
     * Builds a path from the host's w.b field; when bArr is non-null it sets D on the host and
     * appends '?' and the result of x8.e_2.c.c(bArr). It then passes the headers and path on while
     * holding the lock on A.w, with the closing nc.b_2 call in finally so it runs even if the send
     * throws.
     */
    public void sendRequest(dc.f1_2 headers, byte[] bArr) {
        nc.b_2.d();
        String str = "/" + ((gc.l_2) this.host).w.b;
        if (bArr != null) {
            ((gc.l_2) this.host).D = true;
            StringBuilder builder = o5.c_2.e(str, "?");
            builder.append(x8.e_2.c.c(bArr));
            str = builder.toString();
        }
        try {
            synchronized (((gc.l_2) this.host).A.w) {
                gc.k_2.k(((gc.l_2) this.host).A, headers, str);
            }
        } finally {
            nc.b_2.f();
        }
    }

    @Override
    public final void e(en enVar) {
        // If the adapter's activity is null or destroyed, a() is called on the received object and
        // nothing is added to the adapter.
        NativeAdAdapter nativeAdAdapter = (NativeAdAdapter) this.host;
        Activity activity = nativeAdAdapter.activity;
        if (activity == null || activity.isDestroyed()) {
            enVar.a();
            return;
        }
        nativeAdAdapter.extraItems.add(enVar);
        // Entries are merged into items only when adLoader.a() returns false, and until then new
        // arrivals just accumulate in extraItems.
        if (!nativeAdAdapter.adLoader.a()) {
            nativeAdAdapter.extraItems.size();
            if (nativeAdAdapter.extraItems.size() > 0) {
                // Worked example: with 25 items, the pending entries go to positions 4, 14 and 24,
                // and each insert grows the list by one, ending at 28. A fourth entry would need
                // more than 34 items, so it and any later entries are skipped because position
                // does not advance.
                int position = 4;
                Iterator<l6.c_2> it = ((ArrayList<l6.c_2>) nativeAdAdapter.extraItems).iterator();
                while (it.hasNext()) {
                    l6.c_2 next = it.next();
                    if (nativeAdAdapter.items.size() > position) {
                        nativeAdAdapter.items.add(position, next);
                        position += 10;
                    }
                }
                nativeAdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onBytesLoaded(byte[] bArr) {
        Object obj = this.host;
        if (bArr != null) {
            // The bytes are decoded with the platform default charset, parsed, and the adapter is
            // built; the raw text is then kept in the static MainActivity.cachedLeftName. A null
            // array only dismisses the loading dialog.
            String str = new String(bArr);
            int viewType = VideoListActivity.DEFAULT_VIEW_TYPE;
            ((VideoListActivity) obj).parseVideos(str);
            ((VideoListActivity) this.host).setupAdapter();
            MainActivity.cachedLeftName = str;
            return;
        }
        AppUtils.dismissSafely(((VideoListActivity) obj).loadingDialog);
    }

    @Override
    public final void onBooleanResult(boolean z) {
        // Only a false result acts. The container is cleared and given wrap-content width, c_2.D
        // height and RelativeLayout rule 12 (ALIGN_PARENT_BOTTOM) before S is called. Nothing
        // happens when the container or c_2.C is null, and any exception is logged.
        if (!z) {
            SideMenuActivity sideMenuActivity = ((SideMenuRunnable2) this.host).activity;
            FrameLayout frameLayout = sideMenuActivity.adContainer;
            if (frameLayout != null) {
                try {
                    if (com.bumptech.glide.c_2.C != null) {
                        frameLayout.removeAllViews();
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2,
                                com.bumptech.glide.c_2.D);
                        layoutParams.addRule(12);
                        frameLayout.setLayoutParams(layoutParams);
                        com.bumptech.glide.c_2.S(sideMenuActivity, frameLayout, sideMenuActivity.analytics);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position, String str) {
        WallpaperActivity wallpaperActivity = (WallpaperActivity) this.host;
        AppUtils.vibrateShort(wallpaperActivity.activity);
        com.bumptech.glide.c_2.U();
        Intent intent = new Intent();
        intent.putExtra("WALLPAPER_POSITION", position);
        intent.putExtra("ONLINE_IMAGE_URL", "");
        // -1 is Activity.RESULT_OK, and the caller gets the clicked position with an empty
        // ONLINE_IMAGE_URL. The analytics label maps position 0 to GALLERY, 1 to PLAIN_COLOUR and
        // every other position to PREDEFINED_BG.
        wallpaperActivity.setResult(-1, intent);
        wallpaperActivity.finish();
        AppUtils.logActivityEvent(wallpaperActivity.analytics, wallpaperActivity.tag,
                "CHOOSE_BG", position == 0 ? "GALLERY" : position == 1 ? "PLAIN_COLOUR" : "PREDEFINED_BG");
    }
}
