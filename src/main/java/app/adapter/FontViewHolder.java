/*
 * Holds one font sample row for ReaderOptionsAdapter. On a tap it notifies the adapter's listener
 * and records the new selection.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class FontViewHolder extends i1_2 implements View.OnClickListener {
    public final ReaderOptionsAdapter adapter;
    public final TextView fontNameView;

    public FontViewHolder(ReaderOptionsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.fontNameView = itemView.findViewById((R.id.cat_font_textview_id));
        itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Passes position c() and an empty string to the listener, then stores d() as
        // selectedIndex, which f() compares against to highlight a font. Without a listener the
        // selection is not updated either.
        ReaderOptionsAdapter optionsAdapter=adapter;
        OnItemClickListener listener = optionsAdapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, c(), "");
            optionsAdapter.selectedIndex=d();
            optionsAdapter.d();
        }
    }
}
