// Stand-in for a library's flag sink interface, implemented by FlagDispatcher.
package app.remoteconfig;

public interface FlagSink {
    void postFlag(boolean flag);
}
