// Compile-level stand-in for a consent SDK (UMP) component holder that R8 merged under an appcompat
// name (reached only by the merged consent library cases): C provides the form loader.
package androidx.appcompat.widget;

import app.consent.ConsentRegistry;
import app.consent.FormLoader;
import app.consent.LazyProvider;

public class j4_2 {
    public final Object A;
    public final Object B;
    public Object C;

    /** Holder for a consent form: C lazily gives its FormLoader. */
    public j4_2(ConsentRegistry registry, Object form) {
        this.A = registry;
        this.B = form;
        this.C = new LazyProvider(FormLoader::new);
    }

    /** Holder for another consent component; C is set by whoever provides it. */
    public j4_2(Object context, Object form) {
        this.A = context;
        this.B = form;
    }
}
