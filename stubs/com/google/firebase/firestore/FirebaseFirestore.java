// Stand-in for Firestore's FirebaseFirestore (not served by any registry): the database is a local JSON
// file, stubs/firestore-data/firestore.json by default ({"collection": {"docId": {fields}}}), or the one
// named by the system property app.firestore.file.
package com.google.firebase.firestore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import snapshot.ValueMapper;

/**
 * Loads the JSON file once on the first read and keeps it in memory until setDataFile clears it,
 * so later edits to the file are not seen; a missing file reads as an empty database, and a
 * collection given as a JSON array gets ids "0", "1" and so on, skipping entries that are not
 * objects.
 */
public class FirebaseFirestore {
    public static final String FILE_PROPERTY = "app.firestore.file";
    public static final String DEFAULT_FILE = "stubs/firestore-data/firestore.json";

    private static FirebaseFirestore instance;
    private static File fileOverride;

    /** The database id the library checks document references against (library internals only). */
    public final paths.DatabaseRef b;

    private Map<String, Map<String, Map<String, Object>>> collections;

    protected FirebaseFirestore() {
        paths.DatabaseRef ref = null;
        try {
            ref = paths.DatabaseRef.class.getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            // no default database id: only the library's own reference checks read it
        }
        this.b = ref;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** Shrunk name of {@link #getInstance()}. */
    public static FirebaseFirestore b() {
        return getInstance();
    }

    /** Points the database at another JSON file (tests, or a file copied to the device). */
    public static synchronized void setDataFile(File file) {
        fileOverride = file;
        if (instance != null) {
            instance.collections = null;
        }
    }

    public static File getDataFile() {
        if (fileOverride != null) {
            return fileOverride;
        }
        String prop = System.getProperty(FILE_PROPERTY);
        return new File(prop != null && !prop.isEmpty() ? prop : DEFAULT_FILE);
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** Shrunk name of {@link #collection(String)}, as the shrunk CollectionReference (ga.w_2). */
    public ga.w_2 a(String collectionPath) {
        return new ga.w_2(collection(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        // Only the last slash is checked here, so a path with an odd number of segments can pass,
        // and a null path throws NullPointerException; the SDK throws IllegalArgumentException for
        // both.
        if (slash <= 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments");
        }
        return collection(documentPath.substring(0, slash)).document(documentPath.substring(slash + 1));
    }

    /** The documents of a collection, by id, in file order; an unreadable file fails the read. */
    synchronized Map<String, Map<String, Object>> documents(String collectionPath) throws FirebaseFirestoreException {
        if (collections == null) {
            collections = load();
        }
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        return docs == null ? Collections.<String, Map<String, Object>>emptyMap() : docs;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Map<String, Object>>> load() throws FirebaseFirestoreException {
        Map<String, Map<String, Map<String, Object>>> result = new LinkedHashMap<>();
        File file = getDataFile();
        if (!file.isFile()) {
            return result;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            Map<String, Object> root = (Map<String, Object>) ValueMapper.fromJson(
                    new JSONObject(new String(data, 0, off, StandardCharsets.UTF_8)));
            for (Map.Entry<String, Object> col : root.entrySet()) {
                Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
                Object value = col.getValue();
                if (value instanceof Map) {
                    for (Map.Entry<String, Object> doc : ((Map<String, Object>) value).entrySet()) {
                        if (doc.getValue() instanceof Map) {
                            docs.put(doc.getKey(), (Map<String, Object>) doc.getValue());
                        }
                    }
                } else if (value instanceof List) {
                    int i = 0;
                    for (Object doc : (List<Object>) value) {
                        if (doc instanceof Map) {
                            docs.put(String.valueOf(i++), (Map<String, Object>) doc);
                        }
                    }
                }
                result.put(col.getKey(), docs);
            }
            return result;
        } catch (IOException | JSONException | ClassCastException e) {
            throw new FirebaseFirestoreException("Could not read " + file + ": " + e.getMessage(),
                    FirebaseFirestoreException.Code.UNAVAILABLE, e);
        }
    }
}
