package com.galvora.athome100.widget.pickerview.bean;

import com.galvora.athome100.widget.pickerview.model.IPickerViewData;

/**
 * Day entry of the time pickers ("今天", "明天", "后天").
 */
public class TimeBean implements IPickerViewData {
    private String name;

    public TimeBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
