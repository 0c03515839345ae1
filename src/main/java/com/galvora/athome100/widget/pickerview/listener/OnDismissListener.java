/*
 * Single-method callback that hands the dismissed subject over as an untyped Object, so
 * implementers must cast it themselves.
 */
package com.galvora.athome100.widget.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
