// Stand-in for Yandex MapKit's PolygonMapObject: an area on the map with its fill colour.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

public final class PolygonMapObject extends MapObject {
    private final Polygon geometry;
    private int fillColor;

    PolygonMapObject(Polygon geometry) {
        this.geometry = geometry;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
