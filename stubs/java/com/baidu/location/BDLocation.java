package com.baidu.location;

/**
 * Stand-in for a Baidu location fix: where, the address there, and when
 * ({@code yyyy-MM-dd HH:mm:ss}).
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String time;

    public BDLocation(double latitude, double longitude, String addrStr, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getTime() {
        return time;
    }
}
