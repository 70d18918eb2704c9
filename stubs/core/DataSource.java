// Compile-level stand-in for Firestore's UserData.Source (library internals reached only by merged library cases).
package core;

public enum DataSource {
    Set,
    MergeSet,
    Update,
    Argument,
    ArrayArgument
}
