// Compile-level stand-in for the Realtime Database's persistent-connection delegate (library internals reached only by merged library cases).
package remote;

import core.OnlineStatus;

import events.SyncEvent;

import sorted.KeySet;

import state.ThreadState;

public interface SyncCallback {
    KeySet lookup(int index);

    void onStatusChanged(OnlineStatus status);

    void onEvent(SyncEvent event);

    void onResult(SyncEvent event);

    void onRejected(int index, ThreadState state);

    void onFailed(int index, ThreadState state);
}
