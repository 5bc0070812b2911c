/*
 * Describes one picture by its path and two flags, cover and VR.
 */
package com.jalrarix.rent.beans;

//房间特写图片bean
public class HousePicBean {
    private String path;
    private boolean isCover; //是否是封面
    private boolean isVR;

    public String getPath() {
        return path;
    }

    public boolean isCover() {
        return isCover;
    }

    public boolean isVR() {
        return isVR;
    }

    /**
     * No setters exist, so the values given here cannot be changed from outside after
     * construction.
     */
    public HousePicBean(String path, boolean isCover, boolean isVR) {
        this.path = path;
        this.isCover = isCover;
        this.isVR = isVR;
    }
}
