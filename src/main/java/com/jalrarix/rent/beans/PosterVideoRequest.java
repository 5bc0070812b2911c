/*
 * Bundles the inputs of a poster-video request: a list of file paths, a music list key and an int
 * show_broker_info value.
 */
package com.jalrarix.rent.beans;

import java.util.ArrayList;

public class PosterVideoRequest {

    /**
     * The list is stored and returned as given, not copied, and stays null until set.
     */
    private ArrayList<String> file_paths;
    private String music_list_key;
    private int show_broker_info;

    public ArrayList<String> getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(ArrayList<String> file_paths) {
        this.file_paths = file_paths;
    }

    public String getMusic_list_key() {
        return music_list_key;
    }

    public void setMusic_list_key(String music_list_key) {
        this.music_list_key = music_list_key;
    }

    public int getShow_broker_info() {
        return show_broker_info;
    }

    public void setShow_broker_info(int show_broker_info) {
        this.show_broker_info = show_broker_info;
    }
}
