// Stand-in for the bracelet SDK's DialCenterDetail: a dial offered by the dial market.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class DialCenterDetail implements Serializable {
    private int id;
    private int adapterId;
    private int order;
    /** The id the bracelet knows the dial by. */
    private int customId;
    private int dialWight;
    private int dialHeight;
    private String fileUrl;
    private String name;
    private String picUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAdapterId() { return adapterId; }
    public void setAdapterId(int adapterId) { this.adapterId = adapterId; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public int getCustomId() { return customId; }
    public void setCustomId(int customId) { this.customId = customId; }
    public int getDialWight() { return dialWight; }
    public void setDialWight(int dialWight) { this.dialWight = dialWight; }
    public int getDialHeight() { return dialHeight; }
    public void setDialHeight(int dialHeight) { this.dialHeight = dialHeight; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
}
