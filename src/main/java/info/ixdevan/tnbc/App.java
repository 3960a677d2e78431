/*
 * Initialises the GDPR singleton with this application when the app process starts, before any
 * other component runs.
 */
package info.ixdevan.tnbc;

import androidx.multidex.MultiDexApplication;

import com.utils.internal.GDPR;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // init GDPR
        GDPR.getInstance().init(this);
    }
}
