// Stand-in for Guava's CharMatcher.none(): the default trimmer of the merged Splitter, matching
// no character.
package base;

public final class NoneMatcher extends CharMatcher {

    public static final NoneMatcher INSTANCE = new NoneMatcher();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
