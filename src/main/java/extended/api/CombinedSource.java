/*
 * Marker interface that joins Source and providers.Provider and adds no members.
 */
package extended.api;

public interface CombinedSource extends Source, providers.Provider {}
