// Compile-level stand-in for the mobile ads SDK's component holder (play-services-ads is not
// served; reached only by merged library cases).
package d6;

import g6.UriResolver;

public class AdHolder {
    public static final AdHolder instance = new AdHolder();

    public final UriResolver uriResolver = new UriResolver();
}
