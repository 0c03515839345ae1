/*
 * Describes three option axes, each as a title string plus a list of string choices, with plain
 * accessors and no validation.
 */
package com.galvora.athome100.model.supermarket;

import java.util.List;

public class GoodsSpecification {

    private String array_x_title;
    private String array_y_title;
    private String array_z_title;
    /**
     * The lists are stored and returned by reference, so changes made through a returned list show
     * up in this object. Any axis may be null if it was never set, and a title may exist with no
     * matching list.
     */
    private List<String> array_x;
    private List<String> array_y;
    private List<String> array_z;

    public String getArray_x_title() {
        return array_x_title;
    }

    public void setArray_x_title(String array_x_title) {
        this.array_x_title = array_x_title;
    }

    public String getArray_y_title() {
        return array_y_title;
    }

    public void setArray_y_title(String array_y_title) {
        this.array_y_title = array_y_title;
    }

    public String getArray_z_title() {
        return array_z_title;
    }

    public void setArray_z_title(String array_z_title) {
        this.array_z_title = array_z_title;
    }

    public List<String> getArray_x() {
        return array_x;
    }

    public void setArray_x(List<String> array_x) {
        this.array_x = array_x;
    }

    public List<String> getArray_y() {
        return array_y;
    }

    public void setArray_y(List<String> array_y) {
        this.array_y = array_y;
    }

    public List<String> getArray_z() {
        return array_z;
    }

    public void setArray_z(List<String> array_z) {
        this.array_z = array_z;
    }
}
