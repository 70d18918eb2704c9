/*
 * Holder for ContentListAdapter's online wallpaper rows. Taps on the image or the author button
 * both reach onClick, which forwards the tapped view and the value from c() to the adapter's
 * listener, so the receiver tells the two apart by view. With no listener set, taps are ignored.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;

public final class OnlineCategoryViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final ContentListAdapter adapter;
    public final AppCompatImageView imageView;
    public final MaterialButton authorButton;
    public OnlineCategoryViewHolder(ContentListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = view.findViewById(R.id.categoryOnlineImageView);
        authorButton = view.findViewById(R.id.categoryOnlineAuthorButtonText);
        imageView.setOnClickListener(this);
        authorButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        OnItemClickListener listener = adapter.listener;
        if(listener != null){
            listener.onItemClick(view,this.c(),"");
        }
    }
}
