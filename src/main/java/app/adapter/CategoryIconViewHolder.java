/*
 * Holds the views of one icon-style category row and passes taps to the owning CategoryAdapter2's
 * listener together with the tapped item.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.i1_2;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.beenlovememory.R;

public final class CategoryIconViewHolder extends i1_2 implements
        View.OnClickListener {
    public final CategoryAdapter2 adapter;
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView backgroundView;
    public final LottieAnimationView animationView;

    /**
     * All four views are looked up once here, so the adapter's f() can set text, icon, tint and
     * animation without searching the layout again.
     */
    public CategoryIconViewHolder(CategoryAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.titleView = itemView
                .findViewById(R.id.icon_text_id);
        this.iconView=itemView.findViewById(R.id.icon_image_id);
        this.backgroundView=itemView.findViewById(R.id.icon_image_bg);
        this.animationView=itemView.findViewById(R.id.icon_anim);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, and with none set the tap is ignored. Otherwise c()
        // gives the position, which is used both as the listener's argument and as the index into
        // items.
        CategoryAdapter2 categoryAdapter = adapter;
        OnObjectClickListener listener = categoryAdapter.clickListener;
        if (listener != null) {
            int position = c();
            listener.onItemClick(view, position, categoryAdapter.items.get(position));
        }
    }
}
