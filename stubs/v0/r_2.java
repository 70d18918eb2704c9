// Stand-in for androidx.core's NotificationCompat.BigTextStyle under its shrunk name: d is bigText.
// It holds the text only (a real Style's own apply(...) member would capture the code's
// `r_2().apply { d(text) }` block); s_2.i(r_2) sets the real BigTextStyle on the builder.
package v0;

import androidx.core.app.NotificationCompat;

public class r_2 {
    public CharSequence text;

    /** bigText */
    public r_2 d(CharSequence text) {
        this.text = text;
        return this;
    }

    /** The real style. */
    public NotificationCompat.BigTextStyle toStyle() {
        return new NotificationCompat.BigTextStyle().bigText(text);
    }
}
