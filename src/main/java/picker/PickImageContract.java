package picker;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import crop.CropOptions;
import crop.CropRequest;

/**
 * Launches the system picker for a PickerIntent or a CropRequest and gives back an ImageResult.
 * The crop options of the last launch are applied to its result. Kept raw so a launcher built on
 * it can be held as ActivityResultLauncher<PickerIntent> or of CropRequest.
 */
@SuppressWarnings("rawtypes")
public class PickImageContract extends ActivityResultContract {
    /**
     * Holds the options of the latest launch only; launching again before a result arrives
     * replaces them.
     */
    private CropOptions pendingCrop;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Object input) {
        if (input instanceof CropRequest) {
            pendingCrop = ((CropRequest) input).options;
            return ((CropRequest) input).toIntent();
        }
        // Cleared so a plain pick after a crop request is not cropped.
        pendingCrop = null;
        if (input instanceof PickerIntent) {
            return ((PickerIntent) input).toIntent();
        }
        // Any other input falls back to a default single-image pick.
        return new PickerIntent(new PickerOptions()).toIntent();
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return ImageResult.parse(resultCode, intent, pendingCrop);
    }
}
