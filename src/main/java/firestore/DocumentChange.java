/*
 * Defines a lite protobuf message for a change to one document: a document string, a read
 * timestamp and a list of integer target ids that were removed. One default instance is created
 * and registered when the class loads. The generic message runtime gets the parser, the default
 * instance and the field layout through the ordinal switch in j. Callers read the fields through
 * getters, and getReadTime returns the default Timestamp when no time was set.
 */
package firestore;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Timestamp;
import com.google.protobuf.h0_2;
import schema.registry.RepeatedFieldList;

public final class DocumentChange extends GeneratedMessageLite {
  public static final int DOCUMENT_FIELD_NUMBER = 1;
  
  public static final int READ_TIME_FIELD_NUMBER = 4;
  
  public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
  
  /**
   * Registered in the static block so the protobuf runtime can look the message up by class before
   * any parsing happens.
   */
  private static final DocumentChange DEFAULT_INSTANCE;
  
  /**
   * Volatile so that other threads see a fully built parser once j publishes it from inside the
   * lock.
   */
  private static volatile Parser PARSER;
  
  private String document_ = "";
  
  private Internal.IntList removedTargetIds_;
  
  private int removedTargetIdsMemoizedSerializedSize = -1;
  
  private Timestamp readTime_;
  
  static {
    DEFAULT_INSTANCE = new DocumentChange();
    GeneratedMessageLite.registerDefaultInstance(DocumentChange.class, DEFAULT_INSTANCE);
  }
  
  public DocumentChange() {
    // Starts the repeated field from h0_2.B instead of leaving it null.
    this.removedTargetIds_ = h0_2.B;
  }
  
  public static DocumentChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static DocumentChange defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final String getDocument() {
    return this.document_;
  }
  
  public final Timestamp getReadTime() {
    Timestamp readTime = this.readTime_;
    // A null read time means the field was never set, so callers get the default Timestamp instead
    // of null.
    if (readTime == null)
      readTime = Timestamp.getDefaultInstance(); 
    return readTime;
  }
  
  public final Internal.IntList getRemovedTargetIdsList() {
    return this.removedTargetIds_;
  }
  
  // Generated-message operations, selected by the ordinal of the requested method.
  @Override
  public final Object j(GeneratedMessageLite.MethodToInvoke method) {
    // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 and 1 are the memoized initialization
    // flag, 2 is the message info, 3 a new mutable instance, 5 the default instance and 6 the
    // parser.
    switch (method.ordinal()) {
      default:
        throw new UnsupportedOperationException();
      case 6:
        Parser parser = PARSER;
        // The unlocked read is the fast path, and the second read under the lock stops two threads
        // from both creating a parser.
        if (parser == null)
          synchronized (DocumentChange.class) {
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
        return new RepeatedFieldList(3);
      case 2:
        // Names the three backing fields that the runtime reads and writes.
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "document_", "readTime_", "removedTargetIds_" });
      case 1:
        return null;
      case 0:
        // Reports 1 (initialized) for every instance, so case 1 has nothing to store.
        return Byte.valueOf((byte)1);
      case 3:
        break;
    } 
    return new DocumentChange();
  }
}
