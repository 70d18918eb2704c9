/*
 * Holds one tag label for CategoryAdapter, and only the label itself is clickable. A tap forwards
 * the view and the value from c() to the adapter's clickListener, or does nothing when that
 * listener is null.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class OnlineTagViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final TextView tagText;
    public OnlineTagViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tagText = view.findViewById(R.id.onlineTagTextview);
        tagText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, this.c(), "");
        }
    }

}
