/*
 * Holds one picture row's image and sends row clicks to the adapter's clickListener. The third
 * argument is the adapter's tag, not the picture, so only the position tells rows apart.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.galnonia.beenlovememory.R;

public final class PicQuoteHolder extends i1_2 implements View.OnClickListener
{
    public final AppCompatImageView imageView;
    public final PicQuoteAdapter adapter;

    public PicQuoteHolder(PicQuoteAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.cat_pic_dashboard_image_id);
        view.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(view, c(), adapter.tag);
        }
    }
}
