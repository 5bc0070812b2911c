/*
 * View callbacks for single-item and list responses; both accept any BaseBean subtype, each with
 * an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.Response;

public interface ICelExpertView extends IBaseView {
    void showBidCellRsp(int controlCode, Response<? extends BaseBean> response);
    void showBidCellListRsp(int controlCode, ListResponse<? extends BaseBean> response);
}
