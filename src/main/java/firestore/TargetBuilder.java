/*
 * Builder for Target messages, starting from the Target default instance.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;

public final class TargetBuilder extends GeneratedMessageLite.Builder {
  public TargetBuilder() {
    super(Target.getDefaultInstance());
  }
}
