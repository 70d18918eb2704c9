// Compile-level stand-in for Firebase components' ComponentRegistrar as the registrar processor reads it (library internals reached only by merged library cases).
package components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
