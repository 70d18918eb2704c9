// Compile-level stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener under a shrunk name (library internals reached only by merged
// library cases).
package listener;

import tasks.TaggedRunnable;

public interface UpdateListener extends TaggedRunnable.UpdateSuccess {
}
