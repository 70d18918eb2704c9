package crop;

import android.content.Intent;

/** A request to pick one image and cut it as the options say. */
public class CropRequest {
    public final CropOptions options;

    public CropRequest(CropOptions options) {
        this.options = options;
    }

    /**
     * The intent only asks for one openable image of any type; the options are not put into it.
     */
    public Intent toIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, null);
    }
}
