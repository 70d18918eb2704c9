// Stand-in for the mobile-ads SDK's app-open ad state (not served by any registry).
package app.ads;

public enum AdState {
    Initial
}
