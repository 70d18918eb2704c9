// Stand-in for Guava's CharMatcher (shrunk into the app), which the merged Splitter in
// BottomSheetController holds as its trimmer.
package base;

public abstract class CharMatcher {

    public abstract boolean matches(char c);
}
