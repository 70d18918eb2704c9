// Compile-level stand-in for the Realtime Database's pending-write cache handed to node filters (library internals reached only by merged library cases).
package core;

public class WriteRecord {
}
