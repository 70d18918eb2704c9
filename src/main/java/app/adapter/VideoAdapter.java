/*
 * Lists Video rows. f writes an "ago" text from the upload time, a title capped at 120 characters
 * and the duration. It also loads the thumbnail from a Firebase Storage reference through Glide
 * and gives the options view a fresh ActionClickListener for that video. g inflates the row layout
 * into a VideoHolder. The constructor reads two toast flags from AppPreferences and keeps one of
 * them in showLikeToast.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.m_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Video;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.callbacks.ActionClickListener;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import imageloading.ImageOptions;

/**
 * Adapter that loads thumbnail url from datasource and thumbnails in firebase using glide
 */
public final class VideoAdapter extends androidx.recyclerview.widget.h0_2 {

    public final Context context;
    public ArrayList<Video> videos = new ArrayList<>();
    public OnItemClickListener clickListener;
    public AppPreferences prefs = null;
    public final FirebaseAnalytics analytics;
    public boolean showLikeToast = false;

    public final String logTag = VideoAdapter.class.getSimpleName();

    public VideoAdapter(Context context, ArrayList videos) {
        this.videos = videos;
        this.context = context;
        prefs = AppPreferences.getInstance(context);
        analytics = FirebaseAnalytics.getInstance(context);
        boolean showSubscribeToast = prefs.getBooleanPref("KEY_VIDEO_CHANNEL_SUBSCRIBED_TOAST", false);
        showLikeToast = prefs.getBooleanPref("KEY_VIDEO_LIKE_SHARE_WATCH_TOAST", false);
    }

    @Override
    public final int a() {
        // A null list counts as zero rows.
        return videos != null ? videos.size() : 0;
    }

    @Override
    public final void f(i1_2 holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        Video video = videos.get(position);

        // datetime parsing + friendly ago text
        String dateTime = video.getUploadDateTime(); // expected format "dd-MM-yyyy HH:mm:ss"
        String timeDuration = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // The current time is formatted and parsed back with the same pattern, so both dates
            // carry whole seconds and the difference is exact to the second.
            String currentDate = format.format(new Date());
            Date uploadedDate = format.parse(dateTime);
            Date currentD = format.parse(currentDate);

            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(currentD.getTime() - uploadedDate.getTime());
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(currentD.getTime() - uploadedDate.getTime());
            long diffHours = TimeUnit.MILLISECONDS.toHours(currentD.getTime() - uploadedDate.getTime());

            // The first matching range wins. Example: a difference of 90 s gives diffMinutes 1 and
            // "1 minutes ago". 24 h still gives "24 hours ago", and 25 h falls through to days as
            // "1 days ago".
            if (diffSeconds < 60) {
                timeDuration = diffSeconds + " seconds ago";
            } else if (diffMinutes < 60 && diffMinutes >= 1) {
                timeDuration = diffMinutes + " minutes ago";
            } else if ((diffHours >= 1) && (diffHours <= 24)) {
                timeDuration = diffHours + " hours ago";
            } else {
                long diffDays = TimeUnit.MILLISECONDS.toDays(currentD.getTime() - uploadedDate.getTime());
                timeDuration = diffDays + " days ago";
            }
        } catch (Exception ex) {
            // If the upload time does not parse, the error is logged and timeDuration stays null,
            // which is what the upload time view then receives.
            AppUtils.logException(ex);
        }

        String title;
        if (video.getTitle() != null) {
            title = video.getTitle();
        } else {
            title = "";
        }
        // Long titles keep their first 120 characters plus "...", so the shown title is at most
        // 123 characters.
        if (title != null && title.length() > 120) {
            title = title.substring(0, 120) + "...";
        }

        videoHolder.titleView.setText(title);
        videoHolder.uploadTimeView.setText(timeDuration);
        videoHolder.durationView.setText(video.getDurationTime());

        // Thumbnail loading from the firebase storage reference
        try {
            String thumbnailPath = video.getThumbnail();
            com.google.firebase.storage.i_2 httpsReference = com.google.firebase.storage.c_2.a().c().a(thumbnailPath);
            m_2 requestOptions = (m_2) b_2.f(context).s(httpsReference).i(R.drawable.image_error_placeholder);
            m_2 requestOptions1 = (m_2) requestOptions.f(ImageOptions.STORAGE_REFERENCE);
            requestOptions1.N(videoHolder.thumbnailView);
        } catch (Exception e) {
            // A failure to build or start the thumbnail request is logged, and that row gets no
            // new thumbnail request.
            AppUtils.logException(e);
        }

        // Options button click handling
        ActionClickListener actionClickListener = new ActionClickListener(
                VideoAdapter.this, videoHolder, video, 3);
        // Replaces the listener VideoHolder set on optionsView. Once a row is bound, its options
        // clicks go to ActionClickListener, not to the adapter's clickListener.
        videoHolder.optionsView.setOnClickListener(actionClickListener);


    }

    @Override
    public final i1_2 g(RecyclerView parent, int viewType) {
        View view = e6_2.e(parent, R.layout.category_video_item_row_layout, parent, false);
        return new VideoHolder(VideoAdapter.this, view);
    }


}
