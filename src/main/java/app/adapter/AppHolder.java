/*
 * Holds the views of one app row for ContentListAdapter and sends clicks to the adapter's listener
 * field. The constructor looks up the name, description, icon and rating views and registers this
 * holder as the click handler for both the install button and the whole row. onClick then passes
 * the clicked view, c() and an empty string on.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;

public final class AppHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final ContentListAdapter adapter;
    public final TextView descriptionText;
    public final AppCompatImageView iconImage;
    public final TextView nameText;
    public final TextView ratingText;

    public AppHolder(ContentListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.name);
        this.descriptionText = (TextView) view.findViewById(R.id.description);
        this.iconImage = (AppCompatImageView) view.findViewById(R.id.iconName);
        this.ratingText = (TextView) view.findViewById(R.id.rating);
        ((MaterialButton) view.findViewById(R.id.install_button)).setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each click, so one set after this holder was
        // created still gets events; a null listener makes the click do nothing.
        OnItemClickListener onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, c(), "");
        }
    }
}
