/*
 * Holds a theme row's sample text and tick image for ReaderOptionsAdapter. When the adapter has a
 * listener, a click is reported with c() and an empty string. Then d() is stored as the adapter's
 * selectedIndex and adapter.d() is called, in that order.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class ThemeHolder extends i1_2 implements View.OnClickListener
{
    public final TextView sampleText;
    public final AppCompatImageView tickImage;
    public final ReaderOptionsAdapter adapter;
    public ThemeHolder(ReaderOptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        TextView textView = view.findViewById(R.id.cat_theme_image_1);
        sampleText = view.findViewById(R.id.cat_theme_image_2);
        tickImage = view.findViewById(R.id.cat_theme_color_tickImage);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, c(), "");
            adapter.selectedIndex = d();
            adapter.d();
        }
    }
}
