/*
 * Holds the title, description and image views of an article row. Row clicks go to the adapter's
 * listener together with c() and the item found at c() in the adapter's items.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

import nativeads.AdItem;

public final class ArticleHolder extends i1_2 implements View.OnClickListener
{
    public final TextView titleView;
    public final TextView descView;
    public final AppCompatImageView imageView;
    public final ArticleAdapter adapter;

    public ArticleHolder(ArticleAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.cat_success_title_id);
        descView = view.findViewById(R.id.cat_success_desc_id);
        imageView = view.findViewById(R.id.cat_success_image_id);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        ArticleAdapter adapter = this.adapter;
        if (adapter.listener != null) {
            // Nothing happens without a listener. An AdItem at that position is ignored, so only
            // non-ad items reach onItemClick.
            Object obj = adapter.items.get(c());
            if (obj != null && obj instanceof AdItem) {
                return;
            } else {
                adapter.listener.onItemClick(view, c(), obj);
            }
        }
    }
}
