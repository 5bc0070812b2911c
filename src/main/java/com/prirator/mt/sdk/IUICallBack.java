/*
 * UI callbacks keyed by an integer flag: start, completion with optional result map, error.
 */
package com.prirator.mt.sdk;

import java.util.Map;

public interface IUICallBack {

    void onStart(int uiFlag);
    
    void onComplete(int uiFlag);
    
    void onComplete(int uiFlag,Map<String, Object> objMap);

    void onError(Throwable e,int uiFlag);
}
