// Stand-in for the consent library com.utils.internal, which no registry serves: the ad networks
// that a consent dialog can name.
package com.utils.internal;

public enum GDPRDefinitions {
    STARTIO("Start.io"),
    OMELET("Omelet");

    private final String name;

    GDPRDefinitions(String name) {
        this.name = name;
    }

    /** The name the consent dialog shows. */
    public String getName() {
        return name;
    }
}
