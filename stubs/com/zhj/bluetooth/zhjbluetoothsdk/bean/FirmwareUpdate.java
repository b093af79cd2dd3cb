// Stand-in for the bracelet SDK's FirmwareUpdate: a product's newest firmware and whether it updates a bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class FirmwareUpdate implements Serializable {
    private String version;
    private String fileUrl;
    private String description;
    private boolean forceUpdate;
    private boolean update;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isForceUpdate() { return forceUpdate; }
    public void setForceUpdate(boolean forceUpdate) { this.forceUpdate = forceUpdate; }
    public boolean isUpdate() { return update; }
    public void setUpdate(boolean update) { this.update = update; }

    @Override
    public String toString() {
        return "FirmwareUpdate{" + version + (update ? " update" : "") + (forceUpdate ? " forced" : "") + ", " + fileUrl + "}";
    }
}
