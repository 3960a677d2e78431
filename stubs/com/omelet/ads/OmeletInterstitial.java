// Stand-in for the Omelet ad SDK, which no registry serves; ad services are not rebuilt here.
// Every interstitial reports itself loaded at once, and showing it shows nothing.
package com.omelet.ads;

import android.app.Activity;

public class OmeletInterstitial {
    /** The stand-in shows nothing, so it keeps no activity. */
    public OmeletInterstitial(Activity activity) {
    }

    public void load(Runnable onLoaded) {
        onLoaded.run();
    }

    public void show() {
    }
}
