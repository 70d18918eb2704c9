/*
 * Builder for TargetChange messages, starting from the TargetChange default instance.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;

public final class TargetChangeBuilder extends GeneratedMessageLite.Builder {
  public TargetChangeBuilder() {
    super(TargetChange.getDefaultInstance());
  }
}
