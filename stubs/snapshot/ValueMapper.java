// Part of the stand-ins for the Realtime Database and Firestore (not served by any registry): turns the
// plain values of the local JSON data into the app's classes by their public fields and setters, as the
// real SDKs' getValue(Class) / toObject(Class) do.
package snapshot;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ValueMapper {

    private ValueMapper() {
    }

    /** org.json values to Map / List / Long / Double / String / Boolean (null for JSONObject.NULL). */
    public static Object fromJson(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, fromJson(obj.opt(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray arr = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                list.add(fromJson(arr.opt(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Float) {
            return ((Number) json).doubleValue();
        }
        return json;
    }

    /** Builds the tree node of a plain value (a List becomes children "0", "1", ... as the database stores arrays). */
    public static SnapshotNode toNode(Object plain) {
        if (plain == null) {
            return EmptyNode.INSTANCE;
        }
        if (plain instanceof Map) {
            SnapshotNode node = EmptyNode.INSTANCE;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) {
                node = node.updateImmediateChild(new SyncKey(String.valueOf(e.getKey())), toNode(e.getValue()));
            }
            return node;
        }
        if (plain instanceof List) {
            SnapshotNode node = EmptyNode.INSTANCE;
            List<?> list = (List<?>) plain;
            for (int i = 0; i < list.size(); i++) {
                node = node.updateImmediateChild(new SyncKey(String.valueOf(i)), toNode(list.get(i)));
            }
            return node;
        }
        return new LeafNode(plain);
    }

    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) {
        return (T) convertTo(value, type);
    }

    private static Object convertTo(Object value, Class<?> type) {
        if (type.isPrimitive()) {
            if (value == null) {
                return defaultOf(type);
            }
        } else if (value == null) {
            return null;
        }
        if (type == Object.class) {
            return value;
        }
        // Any non-string value becomes its String.valueOf text here; the SDKs' mappers throw when
        // a non-string is read into a String.
        if (type == String.class) {
            return value instanceof String ? value : String.valueOf(value);
        }
        // A Long beyond the int range wraps, and strings and booleans are parsed to numbers, where
        // the SDKs' mappers throw.
        if (type == int.class || type == Integer.class) {
            return number(value).intValue();
        }
        if (type == long.class || type == Long.class) {
            return number(value).longValue();
        }
        if (type == double.class || type == Double.class) {
            return number(value).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number(value).floatValue();
        }
        if (type == short.class || type == Short.class) {
            return number(value).shortValue();
        }
        // Other values are parsed, so anything but the text "true" gives false; the SDKs throw
        // instead.
        if (type == boolean.class || type == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            return Boolean.parseBoolean(String.valueOf(value));
        }
        if (type.isInstance(value) && !(value instanceof Map && !Map.class.isAssignableFrom(type))) {
            return value;
        }
        // Elements are copied unconverted, so a List of a bean class holds Maps; the SDKs convert
        // each element to the list's type argument.
        if (List.class.isAssignableFrom(type) || type == Iterable.class || type == java.util.Collection.class) {
            if (value instanceof Map) {
                return new ArrayList<>(((Map<?, ?>) value).values());
            }
            if (value instanceof List) {
                return new ArrayList<>((List<?>) value);
            }
        }
        // The SDKs' mappers reject array types and ask for Lists; this stub fills the array,
        // converting each element.
        if (type.isArray() && value instanceof List) {
            List<?> list = (List<?>) value;
            Object arr = java.lang.reflect.Array.newInstance(type.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) {
                java.lang.reflect.Array.set(arr, i, convertTo(list.get(i), type.getComponentType()));
            }
            return arr;
        }
        if (value instanceof Map) {
            return toBean((Map<?, ?>) value, type);
        }
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Number number(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        String s = String.valueOf(value).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return Double.parseDouble(s);
        }
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        return convertTo(0L, type);
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        Object bean;
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Class " + type.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String name = String.valueOf(e.getKey());
            if (name.isEmpty()) {
                continue;
            }
            // Only setter and public field names are matched; the SDKs also honor @PropertyName
            // and @Exclude.
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            boolean done = false;
            for (Method m : type.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                    try {
                        m.invoke(bean, convertTo(e.getValue(), m.getParameterTypes()[0]));
                        done = true;
                        break;
                    } catch (Exception ex) {
                        // try the field below
                    }
                }
            }
            if (done) {
                continue;
            }
            try {
                Field f = type.getField(name);
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.set(bean, convertTo(e.getValue(), f.getType()));
                }
            } catch (NoSuchFieldException ex) {
                // the real SDKs log "No setter/field for ..." and go on
            } catch (Exception ex) {
                throw new IllegalArgumentException("Could not set " + name + " on " + type.getName(), ex);
            }
        }
        return bean;
    }
}
