/*
 * Parcelable holder for one search result, carrying sixteen values written to and read from a
 * Parcel in one fixed order. writeToParcel and the Parcel constructor must list the fields in the
 * same order and with matching types, a String for each text field, a byte for isHistory and an
 * int for show_hy_code. Adding or reordering a field on one side only shifts every later read.
 * Equality and hashing follow id when it is non-empty, so two results with the same id are equal
 * and collapse to one entry in a HashSet.
 */
package com.jalrarix.rent.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SearchResultModel implements Parcelable {
    private String name;
    private String district;
    private String street;
    private String location;
    private String num;
    private String alias;
    private String id;
    private String aver_price;
    private String averprice;
    private String ratio;
    private String is_gzf;
    /**
     * Sent through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isHistory;
    private int show_hy_code;
    private String count_reply;
    private String title;
    private String aver_text;

    public String getAver_text() {
        return aver_text;
    }

    public void setAver_text(String aver_text) {
        this.aver_text = aver_text;
    }

    /**
     * Leaves every field at its default, null for Strings, false for isHistory and 0 for
     * show_hy_code, for building instances without a Parcel.
     */
    public SearchResultModel() {


    }

    /**
     * Reads in exactly the order writeToParcel writes; isHistory is true for any non-zero byte,
     * not only 1.
     */
    protected SearchResultModel(Parcel in) {
        name = in.readString();
        district = in.readString();
        street = in.readString();
        location = in.readString();
        num = in.readString();
        alias = in.readString();
        id = in.readString();
        aver_price = in.readString();
        averprice = in.readString();
        ratio = in.readString();
        is_gzf = in.readString();
        isHistory = in.readByte() != 0;
        show_hy_code = in.readInt();
        count_reply = in.readString();
        title = in.readString();
        aver_text = in.readString();

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates, so every slot starts null.
     */
    public static final Creator<SearchResultModel> CREATOR = new Creator<SearchResultModel>() {
        @Override
        public SearchResultModel createFromParcel(Parcel in) {
            return new SearchResultModel(in);
        }

        @Override
        public SearchResultModel[] newArray(int size) {
            return new SearchResultModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount_reply() {
        return count_reply;
    }

    public void setCount_reply(String count_reply) {
        this.count_reply = count_reply;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAver_price() {
        return aver_price;
    }

    public void setAver_price(String aver_price) {
        this.aver_price = aver_price;
    }

    public String getAverprice() {
        return averprice;
    }

    public void setAverprice(String averprice) {
        this.averprice = averprice;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getIs_gzf() {
        return is_gzf;
    }

    public void setIs_gzf(String is_gzf) {
        this.is_gzf = is_gzf;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public int getShow_hy_code() {
        return show_hy_code;
    }

    public void setShow_hy_code(int show_hy_code) {
        this.show_hy_code = show_hy_code;
    }

    @Override
    public boolean equals(Object obj) {
        // With both ids non-empty, equality is a plain string comparison of id: two results with
        // id "12" but different names and titles are equal.
        boolean result=false;
        if(obj instanceof  SearchResultModel ){
            String mid = ((SearchResultModel) obj).getId();
            // If either id is null or empty this falls back to Object identity, so such an object
            // equals only itself.
            if(TextUtils.isEmpty(mid) || TextUtils.isEmpty(this.id)){
                result = super.equals(obj);
            }else{
                result=mid.equals(this.id);
            }
        }else{
            // Any argument that is not a SearchResultModel, including null, also falls back to
            // identity and so yields false.
            result = super.equals(obj);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: objects with the same non-empty id share id.hashCode(), while empty-id
        // objects use the identity hash that matches their identity-based equality.
        return TextUtils.isEmpty(id) ? super.hashCode() : id.hashCode();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order here defines the parcel layout; the Parcel constructor reads the same
        // sequence back field by field.
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(location);
        dest.writeString(num);
        dest.writeString(alias);
        dest.writeString(id);
        dest.writeString(aver_price);
        dest.writeString(averprice);
        dest.writeString(ratio);
        dest.writeString(is_gzf);
        // Booleans go out as one byte because this code writes no boolean directly; the reader
        // turns the byte back with a non-zero check.
        dest.writeByte((byte) (isHistory ? 1 : 0));
        dest.writeInt(show_hy_code);
        dest.writeString(count_reply);
        dest.writeString(title);
        dest.writeString(aver_text);

    }
}
