/*
 * Carries a single string, shop_img, with a plain getter and setter.
 */
package com.jalrarix.rent.beans;

public class EditShopImgRequest {

    private String shop_img;

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }
}
