// Compile-level stand-in for a library's merged runnable under its shrunk name (library internals
// reached only by db.query.DbExecutor): its case 3 publishes the executor's worker thread.
package s5;

import db.query.DbExecutor;

public final class SwitchRunnable implements Runnable {
    public final int type;

    public SwitchRunnable(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                DbExecutor.thread = Thread.currentThread();
                break;
            default:
                break;
        }
    }
}
