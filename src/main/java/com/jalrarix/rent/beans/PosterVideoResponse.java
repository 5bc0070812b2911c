/*
 * Holds one String, video_path, which stays null until setVideo_path runs.
 */
package com.jalrarix.rent.beans;

public class PosterVideoResponse {

    private String video_path;

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }
}
