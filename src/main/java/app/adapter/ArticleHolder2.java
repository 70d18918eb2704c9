/*
 * Holds the title, description and image views of an article row in MixedContentAdapter. A click
 * on the row goes to the adapter's adClickListener together with the clicked view, c() and the
 * entry at c() in the adapter's items list.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class ArticleHolder2 extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final MixedContentAdapter adapter;
    public final AppCompatImageView articleImage;
    public final TextView descriptionText;
    public final TextView titleText;

    public ArticleHolder2(MixedContentAdapter mixedContentAdapter, View view) {
        super(view);
        this.adapter = mixedContentAdapter;
        this.titleText = (TextView) view.findViewById(R.id.cat_success_title_id);
        this.descriptionText = (TextView) view.findViewById(R.id.cat_success_desc_id);
        this.articleImage = (AppCompatImageView) view.findViewById(R.id.cat_success_image_id);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        MixedContentAdapter mixedContentAdapter = this.adapter;
        // With no adClickListener set, the click is dropped before the items list is read.
        if (mixedContentAdapter.adClickListener != null) {
            OnObjectClickListener onObjectClickListener = mixedContentAdapter.adClickListener;
            Object obj = mixedContentAdapter.items.get(c());
            // Items that are l6.c_2 instances are not reported; any other item, null included, is
            // passed to the listener.
            if (obj != null) {
                if (obj instanceof l6.c_2) {
                    return;
                }
            }
            onObjectClickListener.onItemClick(view, c(), obj);
        }
    }
}
