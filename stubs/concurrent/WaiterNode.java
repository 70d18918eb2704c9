// Compile-level stand-in for Guava's AbstractFuture.Waiter under a shrunk name (a library internal named only
// in the abstract signatures of compat.DelegateBase).
package concurrent;

public class WaiterNode {
}
