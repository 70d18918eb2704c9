/*
 * Image-only row holder for CategoryAdapter2. When the adapter has a clickListener, a click on the
 * row sends it the view, c() and the entry of the adapter's items at c().
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class CategoryImageHolder extends i1_2 implements View.OnClickListener
{
    public final AppCompatImageView imageView;
    public final CategoryAdapter2 adapter;

    public CategoryImageHolder(CategoryAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.category_item_top_image);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        OnObjectClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, c(), adapter.items.get(c()));
        }
    }
}
