// Stand-in for Yandex MapKit's Map: no tiles are drawn, the view only gets a day or night background
// colour. It keeps the camera that move() set, the map objects added and the listeners, tells the
// camera listeners of each move, and works out the visible region and the view's taps and long presses
// (placemarks first, then the input listeners) with a Web Mercator projection (256 px tiles) around the
// camera target.
package com.yandex.mapkit.map;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public final class Map {
    /** Told when a move() has ended. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.0511287798;
    private static final float TAP_RADIUS_DP = 24;
    private static final int DAY_COLOR = Color.rgb(0xE8, 0xEC, 0xE4);
    private static final int NIGHT_COLOR = Color.rgb(0x24, 0x2A, 0x33);

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 0f, 0f, 0f);

    @SuppressLint("ClickableViewAccessibility")
    Map(View view) {
        this.view = view;
        view.setBackgroundColor(DAY_COLOR);
        GestureDetector gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longTap(e.getX(), e.getY());
            }
        });
        view.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
    }

    public void setNightModeEnabled(boolean enabled) {
        view.setBackgroundColor(enabled ? NIGHT_COLOR : DAY_COLOR);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    /** Moves the camera at once (the animation is not played) and then tells the listeners. */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }

    public VisibleRegion getVisibleRegion() {
        double halfWidth = width() / 2.0;
        double halfHeight = height() / 2.0;
        return new VisibleRegion(toPoint(-halfWidth, -halfHeight), toPoint(halfWidth, halfHeight));
    }

    /**
     * A tap at (x, y) pixels of the view: the placemarks within TAP_RADIUS_DP of it, the top one first,
     * get it until one handles it; otherwise the input listeners get it.
     */
    private void tap(float x, float y) {
        double radius = TAP_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        double dx = x - width() / 2.0;
        double dy = y - height() / 2.0;
        Point point = toPoint(dx, dy);
        double centerX = worldX(cameraPosition.getTarget());
        double centerY = worldY(cameraPosition.getTarget());
        for (MapObject object : mapObjects.topFirst()) {
            if (!(object instanceof PlacemarkMapObject)) continue;
            Point at = ((PlacemarkMapObject) object).geometry();
            double px = worldX(at) - centerX - dx;
            double py = worldY(at) - centerY - dy;
            if (px * px + py * py <= radius * radius && object.dispatchTap(point)) return;
        }
        for (InputListener listener : new ArrayList<>(inputListeners)) listener.onMapTap(this, point);
    }

    /** A long tap at (x, y) pixels of the view goes to the input listeners. */
    private void longTap(float x, float y) {
        Point point = toPoint(x - width() / 2.0, y - height() / 2.0);
        for (InputListener listener : new ArrayList<>(inputListeners)) listener.onMapLongTap(this, point);
    }

    /** The view's width in pixels; the screen's until the view is laid out. */
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, cameraPosition.getZoom());
    }

    private double worldX(Point point) {
        return (point.getLongitude() + 180) / 360 * worldSize();
    }

    private double worldY(Point point) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.getLatitude())));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize();
    }

    /** The point dx, dy pixels away from the camera target. */
    private Point toPoint(double dx, double dy) {
        double size = worldSize();
        double x = worldX(cameraPosition.getTarget()) + dx;
        double y = Math.max(0, Math.min(size, worldY(cameraPosition.getTarget()) + dy));
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new Point(latitude, longitude);
    }
}
