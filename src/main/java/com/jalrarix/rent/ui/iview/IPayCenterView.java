/*
 * View callback that receives a PayInfo response with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.PayInfo;

public interface IPayCenterView extends IBaseView{
    void showPayInfoRsp(int controlCode, Response<PayInfo> response);
}
