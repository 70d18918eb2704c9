// Compile-level stand-in for the Realtime Database's default query key (library internals reached only by merged library cases).
package keys;

import view.QueryParams;

public class QueryKeys {
    public static final Object defaultKey = QueryParams.DEFAULT_PARAMS;
}
