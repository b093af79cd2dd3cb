// Stand-in for the Baidu location SDK's BDLocation: one fix with the fields the app reads.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeGpsLocation;
    private String locTypeDescription = "GPS location successful";
    private double latitude;
    private double longitude;
    private float radius = 10f;
    private int gnssAccuracyStatus = 1;
    /**
     * Fixes keep this coordinate type whatever type the client's option asks for, whereas the SDK
     * returns each fix in the type its option sets.
     */
    private String coorType = "gcj02";
    private String city;
    private String province;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        locTypeDescription = other.locTypeDescription;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        gnssAccuracyStatus = other.gnssAccuracyStatus;
        coorType = other.coorType;
        city = other.city;
        province = other.province;
    }

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getLocTypeDescription() { return locTypeDescription; }
    public void setLocTypeDescription(String description) { this.locTypeDescription = description; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    /** Accuracy radius in metres. */
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    /** 1 good, 2 middling, 3 poor, 0 unknown. */
    public int getGnssAccuracyStatus() { return gnssAccuracyStatus; }
    public void setGnssAccuracyStatus(int status) { this.gnssAccuracyStatus = status; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
}
