/*
 * Declares one operation, openStream, which returns a FutureTask2.
 */
package app.parcel;

import tasks.FutureTask2;

public interface StreamSource {
    FutureTask2 openStream();
}
