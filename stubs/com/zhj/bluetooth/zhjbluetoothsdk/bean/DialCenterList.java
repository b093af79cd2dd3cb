// Stand-in for the bracelet SDK's DialCenterList: the dial market, dials grouped under labels.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialCenterList implements Serializable {
    public static class DialLabel implements Serializable {
        private String name;
        private List<DialCenterDetail> dialAs = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<DialCenterDetail> getDialAs() { return dialAs; }
    }

    private List<DialLabel> dialALables = new ArrayList<>();

    public List<DialLabel> getDialALables() { return dialALables; }
}
