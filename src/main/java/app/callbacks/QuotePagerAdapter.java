/*
 * Pager adapter for the detail quote screen. Each page inflates a layout and uses Glide to load
 * the picture at its position from the shared MainActivity.imageItems into its image view. The
 * page count follows the list size, and a null list counts as one page.
 */
package app.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Picture;

public final class QuotePagerAdapter extends p2.a_2 {
    public final LayoutInflater inflater;
    /**
     * Holds only the image view of the page created last, because each call to e overwrites it.
     */
    public AppCompatImageView imageView;
    public final DetailQuoteImageActivity activity;

    public QuotePagerAdapter(DetailQuoteImageActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public int c() {
        // With a null list one page is still reported, and it is inflated without any image.
        return MainActivity.imageItems != null ? MainActivity.imageItems.size() : 1;
    }

    // Always report pages as changed so they are recreated
    @Override
    public int d() {
        return -2;
    }

    @Override
    public boolean f(View view, @NonNull Object object) {
        // Pages are the inflated views themselves, so the check is an identity comparison.
        return view==object;
    }

    @Override
    public void a(@NonNull ViewGroup container, @NonNull Object object)  {
        // Removes the page view that e added to the container.
        if (object!=null) container.removeView((View)object);
    }

    @Override
    public Object e(@NonNull ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.quote_detail_view_pager_layout, container, false);
        imageView = v.findViewById(R.id.detail_quote_main_background_id);
        // Tags the page with View plus its position; for example, position 3 gets View3.
        v.setTag("View"+position);

        if (MainActivity.imageItems != null && MainActivity.imageItems.get(position) != null) {
            String baseUrl = ((Picture) MainActivity.imageItems.get(position)).getP();
            String finalUrl;
            // A notification launch with a non-empty serveUrl resolves the picture path against
            // serveUrl and logs the code extracted from it; all other launches use the default
            // base URL.
            if (activity.fromNotification && !activity.serveUrl.isEmpty()) {
                finalUrl = AppUtils.resolveUrl(baseUrl, activity.serveUrl);
                String imageSourceName = AppUtils.extractCode(activity.serveUrl);
                AppUtils.logActivityEvent(activity.analytics, activity.logTag, "DETAIL_IMAGE_QUOTE", imageSourceName);
            } else {
                finalUrl = AppUtils.buildBaseUrl(baseUrl);
            }
            // Uses the activity's context and loads into the image view found above for this page.
            com.bumptech.glide.b_2.e(activity.activity).u(finalUrl).i(R.drawable.image_error_placeholder_pic_quotes).r(R.drawable.image_placeholder).Y(0.05f).f(y3.p_2.a).N(imageView);
        }
        // The view is added to the container before being returned as the page key that f
        // compares.
        container.addView(v);
        return v;
    }
}
