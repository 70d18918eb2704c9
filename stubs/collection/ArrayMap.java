// Stand-in for AndroidX ArrayMap under the name the code uses: hands on to the real androidx.collection.ArrayMap.
package collection;

public class ArrayMap extends androidx.collection.ArrayMap {
}
