// Compile-level stand-in for FirebaseApp's component container (library internals reached only by merged library cases): gives one instance per component class, creating it on first use.
package core;

import java.util.HashMap;
import java.util.Map;

public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public synchronized Object getComponent(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
