// Stand-in for Huawei HMS Location's FusedLocationProviderClient. With no HMS Core behind it there is
// never a fix: the last location is null and requested updates never arrive.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public final class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return new Task<>(null);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
