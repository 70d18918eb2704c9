// Stand-in for appcompat's shrunk API-24 helper f.b0_2: d(String) is Html.fromHtml with the
// legacy mode flags.
package f;

import android.text.Html;
import android.text.Spanned;

public final class b0_2 {
    private b0_2() {
    }

    public static Spanned d(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
