package com.galvora.athome100.widget.pickerview.bean;

import com.galvora.athome100.widget.pickerview.model.IPickerViewData;

/**
 * Plain text entry of a picker column, e.g. a minute label.
 */
public class PickerViewData implements IPickerViewData {
    private String content;

    public PickerViewData(String content) {
        this.content = content;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
