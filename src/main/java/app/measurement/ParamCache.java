/*
 * Keeps one AudienceState per integer id for a single appId, alongside event names and start and
 * end times.
 */
package app.measurement;

import androidx.collection.ArrayMap;

import java.util.HashSet;

public final class ParamCache extends BaseComponent {
    public String appId;
    public HashSet eventNames;
    public ArrayMap sessions;
    public Long startTime;
    public Long endTime;

    @Override
    public final boolean performInit() {
        return false;
    }

    /**
     * sessions must be set before the first call. An unknown id gets a new AudienceState built
     * from this cache and the current appId, which is stored so later calls with that id return
     * the same instance.
     */
    public final AudienceState getOrCreateSession(Integer id) {
        if (sessions.containsKey(id)) {
            return (AudienceState) sessions.getOrDefault(id, null);
        }
        AudienceState session = new AudienceState(this, appId);
        sessions.put(id, session);
        return session;
    }

    protected ParamCache() {
        super(null);
    }
}
