// Compile-level stand-in for AndroidX OnApplyWindowInsetsListener (library internals reached only by merged library cases).
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
