// Stand-in for AndroidX ArrayMap under the name the code uses: hands on to the real androidx.collection.ArrayMap.
package maps;

public class SmallMap extends androidx.collection.ArrayMap {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
