/*
 * View callback that receives the notice list as an AsyncResult wrapping a List of NoticePojo.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public interface INoticeView extends IBaseView {
    void showNoticeListRsp(int controlCode, AsyncResult<List<NoticePojo>> result);
}
