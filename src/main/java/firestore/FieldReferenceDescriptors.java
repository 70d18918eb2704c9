package firestore;

import com.google.protobuf.q2_2;
import com.google.protobuf.y0_2;

public abstract class FieldReferenceDescriptors {
  // Default entry whose key and value are both strings.
  public static final y0_2 fieldReferenceDescriptor = new y0_2(q2_2.A, q2_2.A, "");
}
