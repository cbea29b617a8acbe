// Stand-in for Yandex MapKit's PlacemarkMapObject: a pin at a point, drawn by a view or an icon.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public final class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private ViewProvider view;
    private ImageProvider icon;

    PlacemarkMapObject(Point geometry, ViewProvider view) {
        this.geometry = geometry;
        this.view = view;
    }

    Point geometry() {
        return geometry;
    }

    /** The icon takes the place of the view the placemark was added with. */
    public void setIcon(ImageProvider image) {
        icon = image;
        view = null;
    }
}
