// Stand-in for Yandex MapKit's MapKitFactory: keeps the API key and locale the app sets and hands out
// the one MapKit instance once initialize(Context) has run. No map service is contacted.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static String locale;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void setLocale(String value) {
        locale = value;
    }

    public static void initialize(Context context) {
        if (instance == null) instance = new MapKit();
    }

    public static MapKit getInstance() {
        if (instance == null) throw new IllegalStateException("MapKitFactory.initialize was not called");
        return instance;
    }
}
