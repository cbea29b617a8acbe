// Stand-in for Yandex MapKit's CameraUpdateReason: why the camera moved. The stand-in map moves only
// when the app calls move().
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    APPLICATION
}
