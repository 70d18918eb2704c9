package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnonia.beenlovememory.R;

/**
 * Onboarding page holder. It only looks up the title, description and image views and sets no
 * listeners.
 */
public final class OnBoardingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconImage;
    public final MaterialTextView titleText,descriptionText;
    public OnBoardingViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.ViewIds.textTitle);
        descriptionText = view.findViewById(R.ViewIds.textDescription);
        iconImage = view.findViewById(R.ViewIds.onBoardingImage);
    }
}
