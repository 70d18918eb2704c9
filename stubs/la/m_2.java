// Compile-level stand-in for Firestore's MutableDocument under its shrunk name (library internals
// reached only by merged library cases): b key, c document type (1 invalid, 2 found, 3 no document,
// 4 unknown), d version, f data, g state (1 local mutations, 2 committed mutations, 3 synced).
package la;

/**
 * Unlike the real MutableDocument, equals and hashCode are not overridden here, so two documents
 * compare by identity.
 */
public final class m_2 implements g_2 {
    public final i_2 b;
    public int c;
    public p_2 d;
    public n_2 f;
    public int g;

    /** An invalid document for the key. */
    public m_2(i_2 key) {
        this.b = key;
        this.c = 1;
        this.d = p_2.NONE;
        this.f = new n_2();
        this.g = 3;
    }

    /** newNoDocument */
    public static m_2 h(i_2 key, p_2 version) {
        m_2 document = new m_2(key);
        document.d = version;
        document.c = 3;
        document.f = new n_2();
        document.g = 3;
        return document;
    }

    /** convertToFoundDocument */
    public m_2 a(p_2 version, n_2 data) {
        this.d = version;
        this.c = 2;
        this.f = data;
        this.g = 3;
        return this;
    }

    /** isFoundDocument */
    public boolean e() {
        return c == 2;
    }

    @Override
    public String toString() {
        return "Document{key=" + b + ", version=" + d + ", type=" + c + ", state=" + g + ", value=" + f.fields + "}";
    }
}
