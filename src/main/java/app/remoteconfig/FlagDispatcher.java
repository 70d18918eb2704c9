/*
 * Forwards each flag to the host's Handler as a message whose what is 1 and whose obj is the boxed
 * flag, so the flag is handled on that Handler's thread.
 */
package app.remoteconfig;

import android.os.Handler;

/**
 * Передает флаг в Handler хоста сообщением с кодом 1.
 */
public final class FlagDispatcher implements FlagSink {
    public final FlagHost host;

    public FlagDispatcher(FlagHost host) {
        this.host = host;
    }

    @Override
    public final void postFlag(boolean flag) {
        Handler handler = host.handler;
        handler.sendMessage(handler.obtainMessage(1, flag));
    }
}
