/*
 * Callback contract that receives a single QueryResult when one is delivered.
 */
package app.listener;

public interface QueryResultListener {
  void onResult(QueryResult queryResult);
}
