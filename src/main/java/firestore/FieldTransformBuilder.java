/*
 * Builder for FieldTransform messages, starting from that message's shared default instance.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldTransformBuilder extends GeneratedMessageLite.Builder {
  public FieldTransformBuilder() {
    super(FieldTransform.getDefaultInstance());
  }
}
