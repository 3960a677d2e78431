// Stand-in for the consent library com.utils.internal, which no registry serves: what the location
// checks found before the consent is asked for.
package com.utils.internal.helper;

import com.utils.internal.GDPRLocation;

public class GDPRPreperationData {
    private final GDPRLocation location;

    public GDPRPreperationData(GDPRLocation location) {
        this.location = location;
    }

    public GDPRLocation getLocation() {
        return location;
    }
}
