/*
 * Holds the views of one quote row for NativeAdAdapter and sends clicks on six parts of it to the
 * adapter's clickListener. The constructor looks up the quote text and the favourite and
 * background images, then registers this holder on the share, copy, bookmark, download and
 * background layouts and on the quote container. onClick fetches the entry at c() from the
 * adapter's items and passes it on with the clicked view.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.beenlovememory.R;

public final class QuoteHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener {
    public final NativeAdAdapter adapter;
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView favouriteImage;
    public final TextView quoteText;

    public QuoteHolder(NativeAdAdapter nativeAdAdapter, View view) {
        super(view);
        this.adapter = nativeAdAdapter;
        this.quoteText = (TextView) view.findViewById(R.id.detail_quote_text_id);
        this.favouriteImage = (AppCompatImageView) view.findViewById(R.id.detail_row_favourite);
        // The container and the five layouts are kept only as locals, since they are needed just
        // to attach the listener.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.detail_quote_container_id);
        this.backgroundImage = (AppCompatImageView) view.findViewById(R.id.detail_quote_background_id);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.share_layout);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.copy_layout);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.bookmark_layout);
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.download_layout);
        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.background_layout);
        // All six targets share this handler and send the same c() and item, so the view argument
        // is the only thing that tells them apart.
        linearLayout.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        linearLayout5.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        NativeAdAdapter nativeAdAdapter = this.adapter;
        // With no clickListener set, the click is dropped before the items list is read.
        if (nativeAdAdapter.clickListener != null) {
            OnObjectClickListener onObjectClickListener = nativeAdAdapter.clickListener;
            Object obj = nativeAdAdapter.items.get(c());
            // An l6.c_2 item is not reported; any other item, null included, is passed to the
            // listener.
            if (obj != null) {
                if (obj instanceof l6.c_2) {
                    return;
                }
            }
            onObjectClickListener.onItemClick(view, c(), obj);
        }
    }
}
