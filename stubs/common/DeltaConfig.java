// Compile-level stand-in for the Firebase transport scheduler's ConfigValue (library internals reached only by merged library cases).
package common;

import java.util.Set;

public class DeltaConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set flags;

    public DeltaConfig(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
