/*
 * Adapter for the alarm list. It binds each AlarmItem's time and on/off state into a
 * NotificationItemViewHolder and wires the switch to NotificationToggleListener. It animates a row
 * only when it appears further down than any row animated before. host and listener are set from
 * outside and give the row handlers their targets; while either is null, toggles or taps
 * respectively do nothing.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.anim.ListItemAnimator;
import velvotor.client.ListenerTask;
import app.memory.util.AppUtils;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.AlarmItem;

import java.util.ArrayList;

public final class NotificationListAdapter extends androidx.recyclerview.widget.h0_2 {
    public final ArrayList items;
    /**
     * Highest position animated so far. It starts at RecyclerView.NO_POSITION (-1), so row 0 is
     * above it and animates.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public boolean animateItems = true;
    public ListenerTask host = null;
    public OnObjectClickListener listener;

    public NotificationListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int a() {
        ArrayList list = this.items;
        if(list != null){
            return list.size();
        }
        return 0;
    }

    @Override
    public void e(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(3, this));
    }

    @Override
    public androidx.recyclerview.widget.i1_2 g(RecyclerView  recyclerView, int type) {
        View inflate = e6_2.e(recyclerView, R.layout.category_notification_item_row_layout, recyclerView, false);
        NotificationItemViewHolder mViewHolder = new NotificationItemViewHolder(this, inflate);
        return mViewHolder;
    }
    @Override
    public void f(final androidx.recyclerview.widget.i1_2 holder, final int position) {
        NotificationItemViewHolder mNotificationItemViewHolder = (NotificationItemViewHolder) holder;
        AlarmItem mAlarmItem = (AlarmItem) this.items.get(position);
        String alamTime = mAlarmItem.getAlarmTimeAM_PM();
        boolean isAlarmOn = mAlarmItem.isAlarmOn();
        // Clearing the listener before setChecked stops this programmatic change from firing a
        // listener left from an earlier bind of this recycled holder.
        mNotificationItemViewHolder.alarmSwitch.setOnCheckedChangeListener(null);
        if(alamTime != null) {
            mNotificationItemViewHolder.timeText.setText(alamTime);
            mNotificationItemViewHolder.alarmSwitch.setChecked(isAlarmOn);
        }
        mNotificationItemViewHolder.alarmSwitch.setOnCheckedChangeListener(
                new NotificationToggleListener(this, mNotificationItemViewHolder));
        final View view = holder.itemView;
        try {
            // Binding 0, 1 and 2 animates each and leaves 2 stored. Scrolling back to 1 does not
            // animate, since 1 is not above 2.
            if (position > this.selectedPosition) {
                ListItemAnimator.animate(view, animateItems ? position : -1);
                this.selectedPosition = position;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

}
