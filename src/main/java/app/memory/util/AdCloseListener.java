/*
 * Content callback for a shown full-screen ad that updates static fields on
 * com.bumptech.glide.c_2. This class sets v to true only in onAdShown and to false on every other
 * event, and it clears l_3 on every event except dismissal.
 */
package app.memory.util;

import callbacks.ContentCallback;

public final class AdCloseListener extends ContentCallback {
    public AdCloseListener() {
        super(0);
    }

    @Override
    public final void onAdDismissed() {

        com.bumptech.glide.c_2.v = false;
    }

    @Override
    public final void onAdFailedToShow() {

        com.bumptech.glide.c_2.l_3 = null;
        com.bumptech.glide.c_2.v = false;
    }

    @Override
    public final void onAdFinished() {

        com.bumptech.glide.c_2.l_3 = null;
        com.bumptech.glide.c_2.v = false;
    }

    @Override
    public final void onAdShown() {

        com.bumptech.glide.c_2.l_3 = null;
        com.bumptech.glide.c_2.v = true;
    }
}
