/*
 * Mutable holder that pairs a flag with a long value and has no logic.
 */
package compat;

public final class BooleanLongPair {
  public boolean enabled;
  public long timeMillis;

  public BooleanLongPair() {
  }

  public BooleanLongPair(boolean enabled, long timeMillis) {
    this.enabled = enabled;
    this.timeMillis = timeMillis;
  }
}
