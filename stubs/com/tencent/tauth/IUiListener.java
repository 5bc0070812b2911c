// Stand-in for QQ Connect's IUiListener (com.tencent.tauth:qqopensdk, not served): the outcome of a
// QQ share or login.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
