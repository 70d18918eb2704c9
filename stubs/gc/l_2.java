// Compile-level stand-in for grpc-okhttp's client stream under a shrunk name (library internals
// reached only by merged library cases): w is the called method, D marks a GET request, A the
// stream's transport state.
package gc;

public class l_2 {
    public final Method w;
    public boolean D;
    public final k_2 A;

    public l_2(String fullMethodName) {
        this.w = new Method(fullMethodName);
        this.A = new k_2();
    }

    /** The called method; b is its full name, "service/method". */
    public static final class Method {
        public final String b;

        public Method(String fullMethodName) {
            this.b = fullMethodName;
        }
    }
}
