// Stand-in for the mobile ads SDK's shrunk base type of a loaded full-screen ad (not served by any
// registry); the loaded ad is cast on to the SDK's InterstitialAd implementation.
package fullscreen;

public interface FullScreenAd {
}
