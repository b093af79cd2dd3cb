// Stand-in for the Baidu location SDK's LocationClientOption: the settings of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here, while the Baidu SDK also offers Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode { Hight_Accuracy }

    public enum FirstLocType { ACCURACY_IN_FIRST_LOC }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private FirstLocType firstLocType = FirstLocType.ACCURACY_IN_FIRST_LOC;
    private int scanSpan;
    private boolean openGnss;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = true;
    private int wifiCacheTimeOut;
    private boolean enableSimulateGnss;
    private boolean needNewVersionRgc;
    private boolean isNeedAddress;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public FirstLocType getFirstLocType() { return firstLocType; }
    public void setFirstLocType(FirstLocType type) { firstLocType = type; }
    /** Milliseconds between fixes; below 1000 the client gives one fix per start. */
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public boolean isOpenGnss() { return openGnss; }
    /**
     * This is only stored in this stub, whereas the SDK turns on satellite positioning when it is
     * set.
     */
    public void setOpenGnss(boolean openGnss) { this.openGnss = openGnss; }
    public boolean isIgnoreKillProcess() { return ignoreKillProcess; }
    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }
    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }
    public int getWifiCacheTimeOut() { return wifiCacheTimeOut; }
    public void setWifiCacheTimeOut(int timeOut) { wifiCacheTimeOut = timeOut; }
    public boolean isEnableSimulateGnss() { return enableSimulateGnss; }
    public boolean getEnableSimulateGnss() { return enableSimulateGnss; }
    public void setEnableSimulateGnss(boolean enable) { enableSimulateGnss = enable; }
    public boolean isNeedNewVersionRgc() { return needNewVersionRgc; }
    public void setNeedNewVersionRgc(boolean need) { needNewVersionRgc = need; }
    public boolean isIsNeedAddress() { return isNeedAddress; }
    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }
}
