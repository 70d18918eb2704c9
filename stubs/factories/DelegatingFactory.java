// Compile-level stand-in for Firebase components' factory wrapper that names a component's creation (library internals reached only by merged library cases).
package factories;

import java.util.function.Function;

import components.Component;

public class DelegatingFactory implements Function<Object, Object> {
    public final int kind;
    public final Component component;
    public final String name;

    public DelegatingFactory(int kind, Component component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }

    /** Creates the component with its own factory. */
    @Override
    public Object apply(Object container) {
        return ((Function<Object, Object>) component.factory).apply(container);
    }
}
