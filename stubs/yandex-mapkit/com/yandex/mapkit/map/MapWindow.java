// Stand-in for Yandex MapKit's MapWindow: the window of a MapView, through which its map is reached.
package com.yandex.mapkit.map;

import android.view.View;

public final class MapWindow {
    private final Map map;

    /** Made by the MapView that shows the map. */
    public MapWindow(View view) {
        map = new Map(view);
    }

    public Map getMap() {
        return map;
    }
}
