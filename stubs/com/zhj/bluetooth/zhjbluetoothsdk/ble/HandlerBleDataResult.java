// Stand-in for the bracelet SDK's HandlerBleDataResult: the data of one answer of the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.ble;

import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;
import java.util.List;

public class HandlerBleDataResult {
    public Object data;
    /** The answer is whole (not a part still arriving). */
    public boolean isComplete = true;
    /** More follows: another page of activities, or sleep records with a day's history. */
    public boolean hasNext;
    public List<HealthSleepItem> sleepItems;

    public HandlerBleDataResult(Object data) {
        this.data = data;
    }
}
