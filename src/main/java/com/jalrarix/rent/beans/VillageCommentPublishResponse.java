/*
 * Holds insertId, block_id and is_has_image as strings, each null until set and returned exactly
 * as stored.
 */
package com.jalrarix.rent.beans;

public class VillageCommentPublishResponse {

    private String insertId;
    private String block_id;
    /**
     * is_has_image is a String rather than a boolean, so callers compare its text themselves.
     */
    private String is_has_image;

    public String getInsertId() {
        return insertId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
    }

    public String getIs_has_image() {
        return is_has_image;
    }

    public void setIs_has_image(String is_has_image) {
        this.is_has_image = is_has_image;
    }
}
