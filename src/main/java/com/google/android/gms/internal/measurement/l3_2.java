package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Picture;

import java.util.Collections;
import java.util.Iterator;

import app.adapter.PicQuoteAdapter;
import app.listeners.SpeechRateChangeListener;
import app.memory.util.AppUtils;
import app.settings.SettingsFragment;
import app.websocket.WebSocketException;
import compat.SnapshotIterable;
import realtime.QueryError;
import realtime.Snapshot;
import realtime.ValueListener;

/**
 * Small callbacks merged into one class; kind picks the role. Kind 27 fills the dashboard's first
 * picture-quote row from a database snapshot, kind 29 keeps the pitch slider's title in step, and
 * the other kinds only carry their owner in A (analytics lifecycle, websocket event handler).
 */
public class l3_2 implements ValueListener, Preference.OnPreferenceChangeListener {
    /**
     * The owner's type depends on kind: SideMenuActivity for the dashboard row and
     * SettingsFragment for the slider.
     */
    public final Object A;
    /**
     * For the dashboard row this is the RecyclerView that gets the adapter; for the slider it is
     * the SeekBarPreference.
     */
    public final Object B;
    public final int kind;

    public l3_2(Object owner, Object target, int kind) {
        this.A = owner;
        this.B = target;
        this.kind = kind;
    }

    /**
     * Kind 0 with no target, for callers that need only the owner.
     */
    public l3_2(Object owner) {
        this(owner, null, 0);
    }

    @Override
    public void onDataChange(Snapshot snapshot) {
        // Same filling as the second row: favourite flags come from preferences and the list is
        // shuffled before the adapter is built.
        SideMenuActivity activity = (SideMenuActivity) A;
        try {
            Iterator iterator = snapshot.node.iterator();
            Iterator children = new SnapshotIterable(snapshot, iterator).iterator();
            while (children.hasNext()) {
                // A child that does not map to a Picture is skipped without stopping the row.
                Picture picture = (Picture) ((Snapshot) children.next()).getValue(Picture.class);
                if (picture == null) {
                    continue;
                }
                picture.setFavourite(activity.prefs.isFavourite(picture) ? "1" : "0");
                // Items are appended to picSet1Items, and the list is not cleared here before
                // filling.
                activity.picSet1Items.add(picture);
            }
            // Shuffled once after every item is in, so the order changes from one load to the
            // next.
            Collections.shuffle(activity.picSet1Items);
            PicQuoteAdapter adapter = new PicQuoteAdapter(activity, activity.picSet1Items, "IMAGE_SET1");
            // The activity receives the row's item taps.
            adapter.clickListener = activity;
            ((RecyclerView) B).setAdapter(adapter);
            // The row is shown only once data has arrived.
            activity.picCategory1Layout.setVisibility(View.VISIBLE);
            AppUtils.logActivityEvent(activity.analytics, activity.screenName, "FIREBASE_DB", "DASHBOARD_FIREBASE_DB");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * On a query error the first row is hidden, so no empty row stays on the dashboard.
     */
    @Override
    public void hideDashboard(QueryError error) {
        ((SideMenuActivity) A).picCategory1Layout.setVisibility(View.GONE);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Each change builds a new SpeechRateChangeListener with this kind and slider, and its
        // true or false decides whether the new value is saved.
        return new SpeechRateChangeListener((SettingsFragment) A, kind, (SeekBarPreference) B).onPreferenceChange(preference, newValue);
    }

    /** The websocket's error callback: the failure is logged. */
    public void n(WebSocketException error) {
        // The error is only logged; nothing is retried here.
        Log.e("WebSocket", "websocket error", error);
    }
}
