package e7;

import android.content.Context;

/** The quotes-database client under the name the dashboard's query chain uses. */
public class k_2 extends velvotor.client.k_2 {

    /**
     * Only passes the context on; all behaviour comes from the parent.
     */
    public k_2(Context context) {
        super(context);
    }
}
