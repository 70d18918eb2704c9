// Compile-level stand-in for Firebase components' Component descriptor (library internals reached only by merged library cases).
package components;

import java.util.Set;

/**
 * Unlike the library, which builds components through its builder and rejects depending on an
 * interface they provide, this constructor checks nothing.
 */
public class Component<T> {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, Object factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
