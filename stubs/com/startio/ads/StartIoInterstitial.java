// Stand-in for the Start.io ad SDK, which no registry serves; ad services are not rebuilt here.
// Every interstitial reports itself loaded at once, and showing it shows nothing.
package com.startio.ads;

import android.app.Activity;

public class StartIoInterstitial {
    private final Activity activity;
    private final boolean personalised;

    /** personalised: whether the user consented to personalised ads. */
    public StartIoInterstitial(Activity activity, boolean personalised) {
        this.activity = activity;
        this.personalised = personalised;
    }

    public void load(Runnable onLoaded) {
        onLoaded.run();
    }

    public void show() {
    }
}
