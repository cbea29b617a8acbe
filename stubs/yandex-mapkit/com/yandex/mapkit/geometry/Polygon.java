// Stand-in for Yandex MapKit's Polygon: an outer ring and its holes.
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final LinearRing outerRing;
    private final List<LinearRing> innerRings;

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
        this.outerRing = outerRing;
        this.innerRings = new ArrayList<>(innerRings);
    }
}
