/*
 * Defines a lite protobuf message that holds a single field path string at field number 2.
 * newBuilder calls createBuilder on the registered default instance, which asks j for a builder
 * and gets a FieldReferenceBuilder back. setFieldPath writes a path directly into the instance it
 * is given. j also hands out the lazily created parser, new instances and the field layout.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FieldReference extends GeneratedMessageLite {
  public static final int FIELD_PATH_FIELD_NUMBER = 2;
  
  private static final FieldReference DEFAULT_INSTANCE;
  
  private static volatile Parser PARSER;
  
  private String fieldPath_ = "";
  
  static {
    DEFAULT_INSTANCE = new FieldReference();
    GeneratedMessageLite.registerDefaultInstance(FieldReference.class, DEFAULT_INSTANCE);
  }
  
  public static FieldReferenceBuilder newBuilder() {
    // The cast holds because j answers the builder request with a new FieldReferenceBuilder.
    return (FieldReferenceBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static FieldReference getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static void setFieldPath(FieldReference fieldReference, String fieldPath) {
    // Throws NullPointerException on a null path before the assignment, so this method never
    // stores null in fieldPath_.
    fieldPath.getClass();
    fieldReference.fieldPath_ = fieldPath;
  }
  
  public static FieldReference defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final String getFieldPath() {
    return this.fieldPath_;
  }
  
  // Generated-message operations, selected by the ordinal of the requested method.
  @Override
  public final Object j(GeneratedMessageLite.MethodToInvoke method) {
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        Parser parser = PARSER;
        // Only the first thread to find PARSER still unset while holding the lock builds the
        // parser, and every later caller reuses it.
        if (parser == null)
          synchronized (FieldReference.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new FieldReferenceBuilder();
      case 3:
        return new FieldReference();
      case 2:
        // Lists fieldPath_ as the single backing field the runtime accesses.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "fieldPath_" });
      case 1:
        return null;
      case 0:
        break;
    } 
    // Reached only for ordinal 0, so every instance reports itself initialized.
    return Byte.valueOf((byte)1);
  }
}
