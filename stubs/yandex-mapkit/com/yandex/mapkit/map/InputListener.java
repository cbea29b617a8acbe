// Stand-in for Yandex MapKit's InputListener: taps and long taps on the map where no map object took
// them.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
