// Stand-in for Yandex MapKit's MapObjectCollection: the objects on a map, in the order added.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapObjectCollection {
    private final List<MapObject> objects = new ArrayList<>();

    MapObjectCollection() {
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point, view);
        objects.add(placemark);
        return placemark;
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        PolygonMapObject object = new PolygonMapObject(polygon);
        objects.add(object);
        return object;
    }

    public void remove(MapObject object) {
        objects.remove(object);
    }

    /** The objects, the last added first (the one drawn on top). */
    List<MapObject> topFirst() {
        List<MapObject> list = new ArrayList<>(objects);
        Collections.reverse(list);
        return list;
    }
}
