/*
 * Describes a community with a name, an id and six further strings, mapped from JSON by field name
 * except where @SerializedName gives the key. Only hashCode carries logic, and it reads id alone.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.SerializedName;
import com.jalrarix.core.bean.BaseBean;

public class CommunityModel extends BaseBean {

    private static final long serialVersionUID = 1L;

    @SerializedName("blockname")
    private String blockname;

    /**
     * Filled from the JSON key blockid, so renaming this field does not change the wire format,
     * but changing the annotation does.
     */
    @SerializedName("blockid")
    private String id;

    private String averprice;
    private String district;
    private String address;
    private String esta_block;
    private String street;
    private String streetid;

    public String getBlockname() {
        return blockname;
    }

    public void setBlockname(String blockname) {
        this.blockname = blockname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAverprice() {
        return averprice;
    }

    public void setAverprice(String averprice) {
        this.averprice = averprice;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEsta_block() {
        return esta_block;
    }

    public void setEsta_block(String esta_block) {
        this.esta_block = esta_block;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetid() {
        return streetid;
    }

    public void setStreetid(String streetid) {
        this.streetid = streetid;
    }

    /**
     * Hashes id alone: an id of "a" gives 31 * 1 + 97 = 128, and a null id gives 31. An object
     * held in a hashed collection must keep its id unchanged, or lookups stop finding it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }
}
