// Stand-in for Yandex MapKit's VisibleRegion: the corners of the area the camera shows.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public final class VisibleRegion {
    private final Point topLeft;
    private final Point bottomRight;

    VisibleRegion(Point topLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getBottomRight() {
        return bottomRight;
    }
}
