// Stand-in for the app-set-id store of play-services (library internals reached only by the
// app-set-id expiry case of TaskRunnable): holds the context whose preferences keep the id.
package app.common;

import android.content.Context;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }
}
