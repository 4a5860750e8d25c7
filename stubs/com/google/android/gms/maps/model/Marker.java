// Stand-in for Google Maps (the served builds are AndroidX only): a marker kept by a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private List<Marker> owner;

    /** Made by GoogleMap.addMarker, which passes the list that keeps the map's markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.owner = owner;
        owner.add(this);
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
            owner = null;
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
