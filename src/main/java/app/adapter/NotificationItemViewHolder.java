/*
 * Row holder for NotificationListAdapter with a time label, an options label and an on/off switch.
 * Taps on either label reach one onClick, which passes the tapped view, the value from c() and the
 * item at that index to the adapter's listener. The receiver tells the two labels apart by the
 * view.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.galnonia.beenlovememory.R;

public final class NotificationItemViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final NotificationListAdapter adapter;
    public final MaterialSwitch alarmSwitch;
    public final MaterialTextView timeText;
    public NotificationItemViewHolder(NotificationListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        timeText = view.findViewById(R.id.notification_item_time);
        MaterialTextView options = view.findViewById(R.id.notification_item_Options);
        alarmSwitch = view.findViewById(R.id.notification_item_toggle);
        timeText.setOnClickListener(this);
        options.setOnClickListener(this);
        // The switch starts with no listener; the adapter attaches a NotificationToggleListener
        // each time it binds this row.
        alarmSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public void onClick(View view) {
        NotificationListAdapter notificationListAdapter = this.adapter;
        OnObjectClickListener itemClickListener = notificationListAdapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, this.c(), notificationListAdapter.items.get(this.c()));
        }
    }
}
