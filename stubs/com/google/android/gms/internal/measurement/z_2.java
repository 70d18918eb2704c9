// Compile-level stand-in for the install-referrer service proxy under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.ads.z9_2;

public class z_2 extends z9_2 implements b0_2 {
    public z_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
