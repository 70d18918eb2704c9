/*
 * Subclass of b0_2 built from SchemaMessage's default instance and nothing else.
 */
package schema.registry;

import com.google.protobuf.b0_2;

public final class DefaultSchema extends b0_2 {

  public DefaultSchema() {
    super(SchemaMessage.getDefaultInstance());
  }
}
