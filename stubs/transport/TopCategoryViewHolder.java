// Compile-level stand-in for a gRPC message validator interface (library internals reached only by merged library cases).
package transport;

import java.io.Serializable;

public interface TopCategoryViewHolder {
    boolean validate(Serializable message);
}
