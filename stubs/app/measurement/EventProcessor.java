// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Processes events and user properties; with nothing to upload to, each is logged.
package app.measurement;

public class EventProcessor {
    public final AnalyticsCore core;
    public final EventStorage storage;
    public final ConfigStore configStore = new ConfigStore();
    public final EventConverter converter = new EventConverter();

    public EventProcessor(AnalyticsCore core) {
        this.core = core;
        this.storage = new EventStorage(core, this);
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void prepare() {
    }

    public AnalyticsLogger logger() {
        return core.logger;
    }

    public void processEvent(Event event, AppMetadata metadata) {
        logger().verbose.logValue(event, "Logging event");
    }

    public void processEventForApp(Event event, String appId) {
        logger().verbose.logValues(appId, event, "Logging event for app");
    }

    public void setConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        logger().verbose.logValue(property.userProperty.name, "Setting conditional user property");
    }

    public void clearConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        logger().verbose.logValue(property.userProperty.name, "Clearing conditional user property");
    }

    public void setUserProperty(UserProperty property, AppMetadata metadata) {
        logger().verbose.logValues(property.name, property.getValue(), "Setting user property");
    }

    public void clearUserProperty(String name, AppMetadata metadata) {
        logger().verbose.logValue(name, "Removing user property");
    }
}
