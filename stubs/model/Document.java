// Compile-level stand-in for Firestore's Document interface (library internals reached only by
// merged library cases).
package model;

public interface Document {
}
