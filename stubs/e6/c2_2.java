// Stand-in for the mobile ads SDK's AdRequest data under its shrunk name (play-services-ads is not
// served): the request built from the builder's data.
package e6;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class c2_2 {
    public final Set<String> keywords;
    public final Bundle extras;

    public c2_2(b2_2 data) {
        this.keywords = Collections.unmodifiableSet(new HashSet<>(data.keywords));
        this.extras = new Bundle(data.extras);
    }
}
