// Stand-in for a support library's helper reached by ServiceTask: Preconditions-style checks and
// the typeface-target callback of a font request.
package base;

import android.graphics.Typeface;
import android.text.TextUtils;

public class Support {

    public Typeface typeface;

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
