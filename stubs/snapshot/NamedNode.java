// Stand-in for the Realtime Database's NamedNode (not served by any registry): a child and its name.
package snapshot;

public final class NamedNode {
    public final SyncKey name;
    public final SnapshotNode node;

    public NamedNode(SyncKey name, SnapshotNode node) {
        this.name = name;
        this.node = node;
    }

    public SyncKey getName() {
        return name;
    }

    public SnapshotNode getNode() {
        return node;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NamedNode)) {
            return false;
        }
        NamedNode other = (NamedNode) o;
        return name.equals(other.name) && node.equals(other.node);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + node.hashCode();
    }

    @Override
    public String toString() {
        return "NamedNode{name=" + name + ", node=" + node + "}";
    }
}
