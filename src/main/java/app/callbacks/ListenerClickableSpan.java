/*
 * Wraps a View.OnClickListener as a text span, so a tap on the spanned text passes the widget on
 * to that listener.
 */
package app.callbacks;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class ListenerClickableSpan extends ClickableSpan {
    public final View.OnClickListener listener;

    public ListenerClickableSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }
}
