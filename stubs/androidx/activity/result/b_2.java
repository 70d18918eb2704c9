// Stand-in for androidx's ActivityResultCallback under its shrunk name: a() gets the parsed result.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
