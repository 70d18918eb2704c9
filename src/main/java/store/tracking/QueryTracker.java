/*
 * Declares operations over WallpaperAdapter values and over WriteRecord objects, each paired with
 * a SnapshotNode or MergeData. It also declares pruning by a long time value, lookup of a
 * QueryCache for a WallpaperAdapter, and a method that takes a Callable and returns an Object.
 */
package store.tracking;

import java.util.HashSet;
import java.util.concurrent.Callable;

import q9.MergeData;
import q9.WriteRecord;

import v9.QueryCache;
import v9.WallpaperAdapter;

import y9.SnapshotNode;

public interface QueryTracker {
  void removeTrackedQuery(WallpaperAdapter wallpaperAdapter);

  void markComplete(WallpaperAdapter wallpaperAdapter, HashSet hashSet);

  Object runInTransaction(Callable callable);

  void updateServerCache(WriteRecord writeRecord, SnapshotNode snapshotNode);

  void pruneBefore(long time);

  void mergeChildren(WallpaperAdapter wallpaperAdapter, HashSet hashSet, HashSet otherHashSet);

  void setQueryActive(WallpaperAdapter wallpaperAdapter);

  void updateChildren(WallpaperAdapter wallpaperAdapter, SnapshotNode snapshotNode);

  void applyUserMerge(WriteRecord writeRecord, MergeData mergeData);

  void clearQuery(WallpaperAdapter wallpaperAdapter);

  void applyPruneMerge(long time, MergeData mergeData, WriteRecord writeRecord);

  void applyOperation(WriteRecord writeRecord, MergeData mergeData);

  /**
   * Takes the same pair as updateServerCache plus a long timestamp.
   */
  void updateWithTimestamp(WriteRecord writeRecord, SnapshotNode snapshotNode, long timestamp);

  QueryCache getQueryCache(WallpaperAdapter wallpaperAdapter);
}
