// Stand-in for Yandex MapKit's MapView: a plain FrameLayout holding a MapWindow and its Map (which
// handles the view's taps and background colour).
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private final MapWindow mapWindow;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapWindow = new MapWindow(this);
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    /** Nothing is drawn, so there is nothing to start or stop. */
    public void onStart() {
    }

    public void onStop() {
    }
}
