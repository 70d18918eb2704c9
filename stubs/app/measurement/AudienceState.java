// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// Filter state for one audience of an app.
package app.measurement;

public class AudienceState {
    public final ParamCache cache;
    public final String appId;

    public AudienceState(ParamCache cache, String appId) {
        this.cache = cache;
        this.appId = appId;
    }
}
