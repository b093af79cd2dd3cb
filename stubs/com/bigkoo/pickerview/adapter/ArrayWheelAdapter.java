// Stands in for com.bigkoo.pickerview.adapter.ArrayWheelAdapter (Android-PickerView, not served): the items of a WheelView from a list.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.view.WheelView;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelView.WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
