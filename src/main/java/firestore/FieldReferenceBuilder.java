/*
 * Builder for FieldReference messages, seeded with the registered default instance.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldReferenceBuilder extends GeneratedMessageLite.Builder {
  public FieldReferenceBuilder() {
    super(FieldReference.getDefaultInstance());
  }
}
