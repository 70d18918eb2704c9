// Stand-in for WorkManager's Logger under a shrunk name: makeTag is Logger.tagWithPrefix.
package s2;

public final class Logger {
    private Logger() {
    }

    public static String makeTag(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
