/*
 * Lets any data object supply the display string shown for it.
 */
package com.galvora.athome100.widget.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
