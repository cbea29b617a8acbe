// Stand-in for Yandex MapKit's MapObjectTapListener: a tap on a map object; true means handled, so the
// tap goes no further.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
