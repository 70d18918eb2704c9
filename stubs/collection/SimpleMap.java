// Stand-in for AndroidX SimpleArrayMap under the name the code uses: hands on to the real androidx.collection.SimpleArrayMap.
package collection;

public class SimpleMap extends androidx.collection.SimpleArrayMap {
}
