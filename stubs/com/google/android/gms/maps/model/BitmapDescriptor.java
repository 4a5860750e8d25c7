// Stand-in for Google Maps (the served builds are AndroidX only): a marker image (a drawable resource).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
