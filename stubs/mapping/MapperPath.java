// Compile-level stand-in for Firestore's CustomClassMapper.ErrorPath (library internals reached only
// by merged library cases): where in the converted object an error lies.
package mapping;

public final class MapperPath {
    public static final MapperPath DEFAULT = new MapperPath(null, "", 0);

    public final MapperPath parent;
    public final String name;
    public final int length;

    public MapperPath(MapperPath parent, String name, int length) {
        this.parent = parent;
        this.name = name;
        this.length = length;
    }

    public MapperPath child(String childName) {
        return new MapperPath(this, childName, length + 1);
    }

    @Override
    public String toString() {
        return parent == null || parent.name.isEmpty() ? name : parent + "." + name;
    }
}
