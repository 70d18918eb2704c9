// Compile-level stand-in for Firestore's QueryPurpose under its shrunk name (library internals
// reached only by merged library cases).
package ka;

public enum w_2 {
    LISTEN, EXISTENCE_FILTER_MISMATCH, EXISTENCE_FILTER_MISMATCH_BLOOM, LIMBO_RESOLUTION
}
