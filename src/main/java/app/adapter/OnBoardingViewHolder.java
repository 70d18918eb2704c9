/*
 * Holds the title, description and image views of one onboarding page, looked up once when the
 * holder is built so binding code can set them without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.galnonia.beenlovememory.R;

public final class OnBoardingViewHolder extends androidx.recyclerview.widget.i1_2 {
    public final ImageView iconImage;
    public final MaterialTextView titleText,descriptionText;
    public OnBoardingViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.textTitle);
        descriptionText = view.findViewById(R.id.textDescription);
        iconImage = view.findViewById(R.id.onBoardingImage);
    }
}
