/*
 * Abstract base joining LifecycleCallback with dialog cancel handling; its constructor passes null
 * to the LifecycleCallback superclass.
 */
package app.remoteconfig;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class CancelableLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    protected CancelableLifecycleCallback() {
        super(null); 
    }
}
