// Stand-in for a library interface under the shrunk name MultiModeHandler implements (reached only by
// merged library cases); it adds no member of its own.
package ads;

public interface AdHolder {
}
