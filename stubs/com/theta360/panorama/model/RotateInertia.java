// Stand-in for the RICOH THETA panorama sample's RotateInertia (com.theta360.panorama, not
// served): how long a panorama keeps turning after a swipe.
package com.theta360.panorama.model;

public enum RotateInertia {
    INERTIA_50
}
