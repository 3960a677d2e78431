// Stand-in for the consent library com.utils.internal, which no registry serves: where the user
// is, as far as the location checks could tell.
package com.utils.internal;

public enum GDPRLocation {
    UNDEFINED,
    IN_EEA,
    NOT_IN_EEA
}
