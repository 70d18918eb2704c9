// Compile-level stand-in for Firestore's RemoteSerializer under its shrunk name (library internals
// reached only by merged library cases): turns keys, versions and queries into their proto forms and
// back, for the database z.
package b3;

import com.google.protobuf.z1_2;

import java.util.List;

import firestore.e1_2;
import firestore.g0_2;
import firestore.m1_2;
import firestore.z0_2;
import ia.e0_2;
import ia.o_2;

public class l_2 {
    public final la.f_2 z;

    public l_2(la.f_2 databaseId) {
        this.z = databaseId;
    }

    /** encodedDatabaseId: projects/{project}/databases/{database} */
    public static la.o_2 B(la.f_2 databaseId) {
        return la.o_2.z.a("projects").a(databaseId.projectId).a("databases").a(databaseId.databaseId);
    }

    /** decodeResourceName */
    public static la.o_2 t(String name) {
        return la.o_2.fromString(name);
    }

    /** extractLocalPathFromResourceName: the path after projects/p/databases/d/documents. */
    public static la.o_2 C(la.o_2 resourceName) {
        return resourceName.popFirst(5);
    }

    /** decodeVersion: an unset timestamp is no version. */
    public static la.p_2 u(z1_2 timestamp) {
        if (timestamp.C() == 0 && timestamp.B() == 0) {
            return la.p_2.NONE;
        }
        return new la.p_2(new a9.m_2(timestamp.B(), timestamp.C()));
    }

    /** encodeTimestamp */
    public static z1_2 A(a9.m_2 timestamp) {
        z1_2 proto = new z1_2();
        z1_2.y(proto, timestamp.seconds);
        z1_2.z(proto, timestamp.nanos);
        return proto;
    }

    /** decodeFilter: a filter the query already holds stays as it is. */
    public static o_2 q(Object filter) {
        return filter instanceof o_2 ? (o_2) filter : new o_2(filter);
    }

    /** encodeKey */
    public String x(la.i_2 key) {
        List<String> segments = new java.util.ArrayList<>(B(z).a("documents").y);
        segments.addAll(key.y.y);
        return new la.o_2(segments).b();
    }

    /** decodeKey */
    public la.i_2 r(String name) {
        la.o_2 resource = t(name);
        return new la.i_2(resource.k() == 4 ? la.o_2.z : C(resource));
    }

    /** decodeMutation: the stand-in keeps the write itself as the mutation. */
    public Object s(m1_2 write) {
        return write;
    }

    /** encodeQueryTarget */
    public e1_2 z(e0_2 target) {
        e1_2 queryTarget = new e1_2();
        z0_2 structuredQuery = queryTarget.structuredQuery;
        la.o_2 path = target.d;
        la.o_2 documents = B(z).a("documents");
        g0_2 from = new g0_2();
        if (target.collectionGroup != null) {
            queryTarget.parent = appended(documents, path).b();
            from.collectionId = target.collectionGroup;
            from.allDescendants = true;
            structuredQuery.from.add(from);
        } else if (path.k() > 0) {
            queryTarget.parent = appended(documents, new la.o_2(path.y.subList(0, path.k() - 1))).b();
            from.collectionId = path.y.get(path.k() - 1);
            structuredQuery.from.add(from);
        } else {
            queryTarget.parent = documents.b();
        }
        if (target.filters.size() == 1) {
            structuredQuery.where = target.filters.get(0);
        } else if (!target.filters.isEmpty()) {
            List<o_2> filters = new java.util.ArrayList<>();
            for (Object filter : target.filters) {
                filters.add(q(filter));
            }
            structuredQuery.where = new ia.h_2(filters, true);
        }
        if (target.limit != -1L) {
            structuredQuery.limit = new z0_2.Limit((int) target.limit);
        }
        return queryTarget;
    }

    private static la.o_2 appended(la.o_2 base, la.o_2 path) {
        List<String> segments = new java.util.ArrayList<>(base.y);
        segments.addAll(path.y);
        return new la.o_2(segments);
    }
}
