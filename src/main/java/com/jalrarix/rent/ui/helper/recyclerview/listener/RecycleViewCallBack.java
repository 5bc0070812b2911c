/*
 * Callback for an item tap, passing the item's position and the item itself.
 */
package com.jalrarix.rent.ui.helper.recyclerview.listener;

public interface RecycleViewCallBack<T> {

    /**
     * item点击回调
     */
    void onItemClick(int position, T t);

}
