// Stand-in for a library's query result handed to QueryResultListener (no caller reads its members).
package app.listener;

public class QueryResult {
}
