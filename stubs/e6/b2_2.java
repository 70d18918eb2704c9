// Stand-in for the mobile ads SDK's request data builder under its shrunk name (play-services-ads is
// not served): an ad request's keywords and extras.
package e6;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class b2_2 {
    public final Set<String> keywords = new HashSet<>();
    public final Bundle extras = new Bundle();
}
