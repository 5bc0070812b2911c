/*
 * Holds one compression percentage, set only by the constructor and never changed afterwards.
 */
package com.lanberen.imagelibrary.bean;

public class CompressBean {

    private float compressPercent;

    public CompressBean(float compressPercent) {
        this.compressPercent = compressPercent;
    }

    public float getCompressPercent() {
        return compressPercent;
    }
}
