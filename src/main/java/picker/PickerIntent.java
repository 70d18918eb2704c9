package picker;

import android.content.Intent;

/** A request to pick one image from the device's gallery or files. */
public class PickerIntent {
    public final PickerOptions options;

    public PickerIntent(PickerOptions options) {
        this.options = options;
    }

    public Intent toIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // OPENABLE limits the choice to items that can be opened as a stream, which ImageResult's
        // copy needs.
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, null);
    }
}
