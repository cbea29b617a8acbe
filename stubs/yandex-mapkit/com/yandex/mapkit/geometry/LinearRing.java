// Stand-in for Yandex MapKit's LinearRing: the closed outline of a polygon, as its points.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public final class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = new ArrayList<>(points);
    }
}
