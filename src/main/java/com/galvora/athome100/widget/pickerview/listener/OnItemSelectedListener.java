/*
 * Single-method callback that reports a selection as an integer item index.
 */
package com.galvora.athome100.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
