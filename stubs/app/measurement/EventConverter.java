// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Converts events between their bundle, map and evaluator forms.
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;

import java.util.HashMap;

public class EventConverter {
    /** Writes value into a parameter record; the stand-in keeps no protobuf form of parameters. */
    public void setParamValue(Object record, Object value) {
    }

    public static HashMap<String, Object> toMap(Bundle bundle, boolean includeLists) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle || (value instanceof Object[] && !includeLists)) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    public static Event toEvent(b_2 evaluated) {
        return new Event(evaluated.a, new EventParams(new Bundle()), "app", System.currentTimeMillis());
    }
}
