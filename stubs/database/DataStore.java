// Stand-in for the Realtime Database's FirebaseDatabase under the name the code uses (not served by any
// registry): the database is a local JSON file, stubs/realtime-data/database.json by default, or the one
// named by the system property app.database.file.
package database;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import snapshot.EmptyNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;
import snapshot.ValueMapper;

public class DataStore {
    public static final String FILE_PROPERTY = "app.database.file";
    public static final String DEFAULT_FILE = "stubs/realtime-data/database.json";

    private static DataStore instance;
    private static File fileOverride;

    private SnapshotNode root;
    private Object repo;

    protected DataStore() {
    }

    public static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    /** Points the database at another JSON file (tests, or a file copied to the device). */
    public static synchronized void setDataFile(File file) {
        fileOverride = file;
        if (instance != null) {
            instance.root = null;
        }
    }

    public static File getDataFile() {
        if (fileOverride != null) {
            return fileOverride;
        }
        String prop = System.getProperty(FILE_PROPERTY);
        return new File(prop != null && !prop.isEmpty() ? prop : DEFAULT_FILE);
    }

    public DataRef getReference() {
        return new DataRef(this, "");
    }

    /**
     * The path goes unchecked here; the Realtime Database rejects '.', '#', '$', '[' or ']' in it.
     */
    public DataRef getReference(String path) {
        return new DataRef(this, path);
    }

    /** The node at a path; a missing file or path reads as empty, an unreadable file fails the read. */
    public synchronized SnapshotNode nodeAt(String path) {
        if (root == null) {
            root = load();
        }
        SnapshotNode node = root;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                node = node.getImmediateChild(new SyncKey(part));
            }
        }
        return node;
    }

    private static SnapshotNode load() {
        File file = getDataFile();
        if (!file.isFile()) {
            return EmptyNode.INSTANCE;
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
            return ValueMapper.toNode(ValueMapper.fromJson(new JSONObject(new String(data, 0, off, StandardCharsets.UTF_8))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read " + file + ": " + e.getMessage(), e);
        }
    }

    /** The repo object queries hand out as their field A: a repo.RepoScheduler when that class has a no-argument constructor. */
    public synchronized Object repo() {
        if (repo == null) {
            try {
                repo = Class.forName("repo.RepoScheduler").getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                repo = this;
            }
        }
        return repo;
    }
}
