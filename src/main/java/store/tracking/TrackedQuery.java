/*
 * Holds, in final fields, one tracked query's id, its WallpaperAdapter spec, a lastUse number, and
 * complete and active flags. The constructor enforces a rule on the spec. equals, hashCode and
 * toString all cover the five fields, so two instances with identical values compare equal.
 */
package store.tracking;

import v9.WallpaperAdapter;

public final class TrackedQuery {
  public final long id;
  public final WallpaperAdapter querySpec;
  public final long lastUse;
  public final boolean complete;
  public final boolean active;

  public TrackedQuery(long id, WallpaperAdapter querySpec, long lastUse, boolean complete, boolean active) {
    this.id = id;
    // true ^ x is the negation of x, so this rejects a spec that loads all data but is not the
    // default. A null spec throws NullPointerException here instead.
    if (querySpec.loadsAllData() && (true ^ querySpec.isDefault())) {
      throw new IllegalArgumentException("Can't create TrackedQuery for a non-default query that loads all data");
    }
    this.querySpec = querySpec;
    this.lastUse = lastUse;
    this.complete = complete;
    this.active = active;
  }

  public final boolean equals(Object obj) {
    boolean equal;
    if (obj == this) {
      return true;
    }
    if (obj == null || TrackedQuery.class != obj.getClass()) {
      return false;
    }
    TrackedQuery trackedQuery = (TrackedQuery) obj;
    if (this.id != trackedQuery.id || !this.querySpec.equals(trackedQuery.querySpec) || this.lastUse != trackedQuery.lastUse || this.complete != trackedQuery.complete || this.active != trackedQuery.active) {
      equal = false;
    } else {
      equal = true;
    }
    return equal;
  }

  public final int hashCode() {
    // Folds the fields with multiplier 31 as (((id*31 + spec)*31 + lastUse)*31 + complete)*31 +
    // active, using each boxed type's hash. Boolean hashes to 1231 for true and 1237 for false.
    return Boolean.valueOf(this.active).hashCode() + ((Boolean.valueOf(this.complete).hashCode() + ((Long.valueOf(this.lastUse).hashCode() + ((this.querySpec.hashCode() + (Long.valueOf(this.id).hashCode() * 31)) * 31)) * 31)) * 31);
  }

  public final String toString() {
    long id = this.id;
    WallpaperAdapter querySpec = this.querySpec;
    long lastUse = this.lastUse;
    boolean complete = this.complete;
    boolean active = this.active;
    StringBuilder builder = new StringBuilder("TrackedQuery{id=");
    builder.append(id);
    builder.append(", querySpec=");
    builder.append(querySpec);
    builder.append(", lastUse=");
    builder.append(lastUse);
    builder.append(", complete=");
    builder.append(complete);
    builder.append(", active=");
    builder.append(active);
    builder.append("}");
    return builder.toString();
  }
}
