/*
 * Abstract base whose concrete methods are defaults a subclass may override: the predicates return
 * false, createActionMode returns null, and reset and close do nothing. The abstract methods leave
 * context, record merging, settings, key dispatch and output to subclasses. indexOfMatch is the
 * one concrete method with logic, scanning a sequence with the subclass's matchesChar.
 */
package compat;

import android.content.Context;
import android.view.KeyEvent;

import com.google.android.gms.internal.ads.uf1;

import actionmode.ActionModeBase;

import concurrent.FutureBase;
import concurrent.ListenerNode;
import concurrent.WaiterNode;

import sync.SnapshotNode;
import sync.SyncKey;

import validation.IndexChecks;

public abstract class DelegateBase {

  public static uf1 createTag(Class<?> cls) {
    // Passes the class's simple name to uf1 with 0 when the VM name equals Dalvik, ignoring case,
    // and with 1 otherwise.
    if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
      return new uf1(cls.getSimpleName(), 0);
    }
    return new uf1(cls.getSimpleName(), 1);
  }

  public DelegateBase() {}

  /**
   * The int and Object constructors ignore their argument.
   */
  public DelegateBase(int i) {}

  public DelegateBase(Object o) {}

  // Returns the index of the first matching char at or after start, or -1.
  public int indexOfMatch(int start, CharSequence sequence) {
    int length = sequence.length();
    // The start position is validated against the length before any scanning.
    IndexChecks.checkPositionIndex(start, length);
    int i = start;
    // Scans forward one char at a time; for "abc" from start 1 it tests 'b' then 'c' and returns 1
    // or 2 on the first match.
    while (i < length) {
      if (matchesChar(sequence.charAt(i))) {
        return i;
      }
      i++;
    }
    return -1;
  }


  public boolean isActive() {
    return false;
  }


  public boolean isOpen() {
    return false;
  }

  public void reset() {}

  public void close() {}


  public boolean handleKeyEvent(KeyEvent keyevent_) {
    return false;
  }

  public boolean isSupported() {
    return false;
  }

  public ActionModeBase createActionMode(ActionModeCallbackWrapper callback) {
    return null;
  }

  abstract public Context getContext();
  abstract public void copyRecord(WaiterNode parameter, WaiterNode result);
  abstract public void setEnabledState(boolean state);
  abstract public boolean isComplete();
  abstract public void setDebug(boolean enable);
  abstract public int getStatus();
  abstract public void bindThread(WaiterNode parameter, Thread thread);
  abstract public boolean matchesChar(char c);
  abstract public boolean mergeDescriptors(FutureBase parameter, WaiterNode result, WaiterNode from);
  abstract public boolean mergeRecords(FutureBase parameter, ListenerNode result, ListenerNode from);
  abstract public boolean mergeValues(FutureBase parameter, Object result, Object from);
  abstract public SnapshotNode getSettings();
  abstract public void setCancelled(boolean cancelled);
  abstract public boolean dispatchKey(int keyCode, KeyEvent event);
  abstract public void setVerbose(boolean enable);
  abstract public DelegateBase withConfig(SyncKey key);
  abstract public void writeText(CharSequence seq);
  abstract public void writeBytes(byte[] bytes, int offset, int size);
}
