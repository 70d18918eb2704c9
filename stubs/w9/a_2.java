// Compile-level stand-in for the Realtime Database's CompleteChildSource under its shrunk name (library internals reached only by merged library cases).
package w9;

public interface a_2 {
    y9.t_2 getCompleteChild(y9.c_2 key);
}
