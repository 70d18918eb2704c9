// Stand-in for a JSON mapper under the name the code uses: hands on to Gson.
package json;

import com.google.gson.Gson;

public class JsonMapper {
    private final Gson gson = new Gson();

    public Object fromJson(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
