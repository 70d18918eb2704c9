// Compile-level stand-in for Play services' Handler subclass (library internals reached only by merged library cases).
package handlers;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }
}
