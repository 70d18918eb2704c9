/*
 * Holds the title and image views of one category row and reports a click on the row to
 * CategoryAdapter's clickListener, passing the clicked view, c() and an empty string.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class CategoryHolder2 extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final AppCompatImageView categoryImage;
    public final TextView titleText;

    public CategoryHolder2(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
        this.titleText = (TextView) view.findViewById(R.id.cat_title_id);
        this.categoryImage = (AppCompatImageView) view.findViewById(R.id.cat_image_id);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a listener set through setClickListener after binding still
        // applies; a null listener means the click is ignored.
        OnItemClickListener onItemClickListener = this.adapter.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, c(), "");
        }
    }
}
