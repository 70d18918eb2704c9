// Compile-level stand-in for Firestore's CustomClassMapper (library internals reached only by merged
// library cases): turns a value into the plain Java types (maps, lists, scalars) the parser reads;
// an object's public fields become a map.
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectMapper {

    private ObjectMapper() {
    }

    public static Object convert(Object input, MapperPath path) {
        if (input == null || input instanceof String || input instanceof Number || input instanceof Boolean
                || input instanceof Character || input instanceof Date || input.getClass().isEnum()) {
            // Characters become strings here, where Firestore's mapper throws; enums stay as they
            // are instead of becoming names.
            return input instanceof Character ? input.toString() : input;
        }
        if (input instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) input).entrySet()) {
                // Non-string keys are turned into strings here; the library's mapper throws on
                // them.
                String key = String.valueOf(e.getKey());
                map.put(key, convert(e.getValue(), path.child(key)));
            }
            return map;
        }
        if (input instanceof Collection) {
            List<Object> list = new ArrayList<>();
            int i = 0;
            for (Object o : (Collection<?>) input) {
                list.add(convert(o, path.child("[" + i++ + "]")));
            }
            return list;
        }
        if (input.getClass().isArray() || input.getClass().getName().startsWith("java.")
                || input.getClass().getName().startsWith("android.") || input.getClass().getName().startsWith("values.")) {
            return input;
        }
        Map<String, Object> map = new HashMap<>();
        for (Field f : input.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                map.put(f.getName(), convert(f.get(input), path.child(f.getName())));
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
