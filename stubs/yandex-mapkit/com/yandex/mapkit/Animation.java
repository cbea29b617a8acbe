// Stand-in for Yandex MapKit's Animation: the kind and length (seconds) of a camera move. The stand-in
// Map moves the camera at once, so both are only kept.
package com.yandex.mapkit;

public final class Animation {
    public enum Type { LINEAR }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
