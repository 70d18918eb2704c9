/*
 * Holds the title and image of a category row for CategoryAdapter2. Clicks on the whole row go to
 * that adapter's clickListener, together with c() and the matching entry of its items.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

/**
 * view holder for a category row
 */
public final class CategoryHolder extends i1_2 implements View.OnClickListener
{
    public final TextView titleView;
    public final AppCompatImageView imageView;
    public final CategoryAdapter2 adapter;

    public CategoryHolder(CategoryAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.category_text_id);
        imageView = view.findViewById(R.id.category_item_main_layout);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        OnObjectClickListener listener = adapter.clickListener;
        // Clicks are dropped while the adapter has no listener set.
        if (listener != null) {
            listener.onItemClick(view, c(), adapter.items.get(c()));
        }
    }
}
