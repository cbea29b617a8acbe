// Stand-in for Huawei HMS Location's LocationRequest: how often and how precisely updates are wanted.
package com.huawei.hms.location;

/**
 * Holds the update interval, fastest interval, priority and update count, all starting at zero.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;
    private int numUpdates;

    public LocationRequest() {
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        priority = value;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public void setNumUpdates(int value) {
        numUpdates = value;
    }
}
