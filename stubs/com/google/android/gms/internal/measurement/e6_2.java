// Compile-level stand-in for R8's shared outline helpers, kept under their shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e6_2 {
    /** LayoutInflater.from(parent's context).inflate(layout, root, attach). */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** a + b + c + d. */
    public static String h(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** Appends both strings and gives the result. */
    public static String k(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** A new builder starting with the string. */
    public static StringBuilder l(String s) {
        return new StringBuilder(s);
    }

    /** The name of a connection scheme: 0 is HTTPS, 1 is HTTP. */
    public static String w(int scheme) {
        switch (scheme) {
            case 0:
                return "HTTPS";
            case 1:
                return "HTTP";
            default:
                return "null";
        }
    }

    /** The name of a frame logger direction: 1 is INBOUND, 2 is OUTBOUND. */
    public static String x(int direction) {
        switch (direction) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                return "null";
        }
    }
}
