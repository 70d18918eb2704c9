/*
 * Holds the title and image views of one featured category row and reports taps through
 * CategoryAdapter2's clickListener, passing the position and the matching item.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class FeaturedCategoryViewHolder extends i1_2 implements
        View.OnClickListener {
    public final CategoryAdapter2 adapter;
    public final TextView titleView;
    public final AppCompatImageView imageView;

    public FeaturedCategoryViewHolder(CategoryAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.titleView = itemView
                .findViewById(R.id.featured_category_text_id);
        this.imageView = itemView
                .findViewById(R.id.featured_category_item_main_layout);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a listener. The item passed on is the adapter's items entry at
        // position c().
        CategoryAdapter2 categoryAdapter = adapter;
        OnObjectClickListener listener = categoryAdapter.clickListener;
        if (listener != null) {
            int position = c();
            listener.onItemClick(view, position, categoryAdapter.items.get(position));
        }
    }
}
