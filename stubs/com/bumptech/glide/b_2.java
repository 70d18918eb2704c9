// Stand-in for Glide's entry class under its shrunk name (com.bumptech.glide.Glide): hands each
// shrunk static call on to Glide.with(...) and wraps the RequestManager as o_2.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    /** Shrunk getRetriever(Context). */
    public static Retriever b(Context context) {
        return new Retriever();
    }

    /** Shrunk with(Activity). */
    public static o_2 e(Context context) {
        return new o_2(context, Glide.with(context));
    }

    /** Shrunk with(Context). */
    public static o_2 f(Context context) {
        return new o_2(context, Glide.with(context));
    }

    /** Stand-in for RequestManagerRetriever: get(Context) under its shrunk names b and c. */
    public static final class Retriever {
        Retriever() {
        }

        public o_2 b(Context context) {
            return new o_2(context, Glide.with(context));
        }

        public o_2 c(Context context) {
            return new o_2(context, Glide.with(context));
        }
    }
}
