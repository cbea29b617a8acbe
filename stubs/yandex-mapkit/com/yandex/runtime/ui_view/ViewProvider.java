// Stand-in for Yandex MapKit runtime's ViewProvider: holds the view given as a placemark's look.
package com.yandex.runtime.ui_view;

import android.view.View;

public final class ViewProvider {
    private final View view;

    public ViewProvider(View view) {
        this.view = view;
    }
}
