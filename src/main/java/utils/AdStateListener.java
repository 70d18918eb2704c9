package utils;

import app.memory.util.BooleanCallback;

/** Told whether a banner ad loaded (true) or failed (false); a BooleanCallback by another name. */
public interface AdStateListener extends BooleanCallback {
}
