/*
 * View callback that receives a TodayPushNumPojo response with an int code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;

public interface ISpikeView extends IBaseView {
    void showTodayPushNumRsp(int code, Response<TodayPushNumPojo> response);
}
