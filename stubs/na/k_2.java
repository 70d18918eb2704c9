// Compile-level stand-in for Firestore's local WriteBatch proto under its shrunk name (library
// internals reached only by merged library cases).
package na;

import com.google.protobuf.e0_2;
import com.google.protobuf.z1_2;

import java.util.ArrayList;
import java.util.List;

import firestore.m1_2;

public class k_2 extends e0_2 {
    public int batchId;
    public z1_2 localWriteTime = new z1_2();
    public final List<m1_2> baseWrites = new ArrayList<>();
    public final List<m1_2> writes = new ArrayList<>();

    /** getBatchId */
    public int E() {
        return batchId;
    }

    /** getLocalWriteTime */
    public z1_2 F() {
        return localWriteTime;
    }

    /** getBaseWritesCount */
    public int D() {
        return baseWrites.size();
    }

    /** getBaseWrites(index) */
    public m1_2 C(int index) {
        return baseWrites.get(index);
    }

    /** getWritesCount */
    public int H() {
        return writes.size();
    }

    /** getWrites(index) */
    public m1_2 G(int index) {
        return writes.get(index);
    }
}
