/*
 * Returns one shared IMAdapter, created on first use by loading IMImplement's Implement by name;
 * any failure to load or create it prints the error and falls back to an IMStub, which is then
 * kept.
 */
package com.jalrarix.rent.im.util;

public class IMUtils {
    private static IMAdapter instance;
    public static IMAdapter getInstance(){
        if(instance == null){
                Class<?> clazz;
                try {
                    clazz = Class.forName("com.jalrarix.rent.im.util.IMImplement$Implement");
                    instance = (IMAdapter) clazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    instance = new IMStub();
                }
            }
        return instance;
    }
}
