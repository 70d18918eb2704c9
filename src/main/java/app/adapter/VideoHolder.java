/*
 * Holds the views of one video row and reports clicks on the thumbnail or the title layout to the
 * adapter's clickListener, with c() as the position and an empty string. The holder also listens
 * on the options view, but VideoAdapter.f replaces that listener with an ActionClickListener each
 * time the row is bound.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class VideoHolder extends i1_2 implements View.OnClickListener{

    public final TextView titleView;
    public final TextView uploadTimeView;
    public final TextView optionsView;
    public final TextView durationView;
    public final AppCompatImageView thumbnailView;
    public final VideoAdapter adapter;

    public VideoHolder(VideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.video_item_title);
        uploadTimeView = (TextView) view.findViewById(R.id.video_item_uploadtime);
        optionsView = (TextView) view.findViewById(R.id.video_item_Options);
        durationView = (TextView) view.findViewById(R.id.video_item_time);
        thumbnailView = (AppCompatImageView) view.findViewById(R.id.video_item_thumbnail);
        View titleLayout = (LinearLayout) view.findViewById(R.id.video_item_title_layout);
        // Attach listeners to thumbnail AND title layout
        thumbnailView.setOnClickListener(this);
        titleLayout.setOnClickListener(this);

        // options button listener
        optionsView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter1 = adapter;
        
        OnItemClickListener listener = adapter1.clickListener;
        // Clicks are ignored while the adapter has no listener set.
        if (listener != null) {
            listener.onItemClick(view, c(), "");
        }
    }
}
