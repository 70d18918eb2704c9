// Stand-in for the Realtime Database's DatabaseError under the name the code uses (not served by any
// registry): why a read of the local JSON tree failed.
package database;

public class DataError extends realtime.QueryError {
    public DataError(int code, String message, String details) {
        super(code, message, details);
    }
}
