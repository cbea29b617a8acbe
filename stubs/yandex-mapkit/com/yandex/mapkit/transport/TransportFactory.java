// Stand-in for Yandex MapKit's TransportFactory: initialize(Context) checks that MapKit was initialized
// first; no routing service exists behind it.
package com.yandex.mapkit.transport;

import android.content.Context;

import com.yandex.mapkit.MapKitFactory;

public final class TransportFactory {
    private TransportFactory() {
    }

    public static void initialize(Context context) {
        MapKitFactory.getInstance();
    }
}
