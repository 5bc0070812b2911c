/*
 * Holds a message's from value, messageCity, display text and a string map of extras, and can make
 * an independent copy of itself through Java serialization. Only from and messageCity are set by
 * the constructor; showtext and extras stay null until their setters run.
 */
package com.lanberen.nimlibrary.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class ExtraMessageItem implements Serializable {

    private String from;
    private String messageCity;
    private String showtext;
    private HashMap<String, String> extras;

    public ExtraMessageItem(String from, String messageCity) {
        this.from=from;
        this.messageCity=messageCity;
    }

    public String getFrom() {
        return from;
    }
    public String getShowtext() {
        return showtext;
    }
    public String getMessageCity() {
        return messageCity;
    }

    public void setShowtext(String showtext) {
        this.showtext=showtext;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show through
     * getExtras.
     */
    public void setExtras(HashMap<String, String> jsonExtra) {
        this.extras=jsonExtra;
    }

    /**
     * Writes this object to an in-memory byte stream and reads it back, so the copy shares no
     * mutable state, the extras map included; the caller must cast the returned Object.
     */
    public Object deepClone() throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bo=new ByteArrayOutputStream();
        ObjectOutputStream oo=new ObjectOutputStream(bo);
        oo.writeObject(this);

        ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
        ObjectInputStream oi=new ObjectInputStream(bi);

        return(oi.readObject());
    }
}
