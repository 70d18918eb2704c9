/*
 * Adapts a MessageHandler, which must be a Handler since it is stored in one, to Executor: each
 * Runnable is posted and later runs on that Handler's Looper thread.
 */
package app.remoteconfig;

import android.os.Handler;

import handlers.MessageHandler;

import java.util.concurrent.Executor;

/**
 * Выполняет задачи через переданный Handler.
 */
public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
