// Stand-in for the Realtime Database's EmptyNode (not served by any registry): the node of a path that
// holds nothing.
package snapshot;

public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super();
    }

    public static EmptyNode Empty() {
        return INSTANCE;
    }
}
