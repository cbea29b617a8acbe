// Stand-in for Yandex MapKit's MapKit: the object MapKitFactory.getInstance() returns. There is no map
// service behind it, so starting and stopping do nothing.
package com.yandex.mapkit;

public final class MapKit {
    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
