// Stand-in for Play in-app review's ReviewInfo under the name ConfigLoader stores it as (not served by
// any registry): what the review manager's request task gives.
package config;

import review.ReviewDetails;

public class ConfigStore extends ReviewDetails {
    public ConfigStore() {
    }
}
