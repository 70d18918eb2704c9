// Stand-in for Gson under its shrunk name: e is toJson, b is fromJson(type, json); hands on to the
// repo's Gson-backed JsonMapper.
package gb;

import json.JsonMapper;

public final class n_2 extends JsonMapper {

    public String e(Object value) {
        return toJson(value);
    }

    public Object b(Class<?> type, String json) {
        return fromJson(type, json);
    }
}
