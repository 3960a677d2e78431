// Stand-in for the Start.io ad SDK, which no registry serves; ad services are not rebuilt here.
// Every interstitial reports itself loaded at once, and showing it shows nothing.
package com.startio.ads;

import android.app.Activity;

public class StartIoInterstitial {
    /**
     * personalised: whether the user consented to personalised ads. The stand-in serves no ads,
     * so it keeps neither argument.
     */
    public StartIoInterstitial(Activity activity, boolean personalised) {
    }

    public void load(Runnable onLoaded) {
        onLoaded.run();
    }

    public void show() {
    }
}
