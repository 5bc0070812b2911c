/*
 * View callbacks for overview data wrapped in AsyncResult and BidIndex data wrapped in Response,
 * each with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidIndex;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.sdk.os.AsyncResult;

public interface IHouseView extends IBaseView{
    void showGetOverViewRsp(int controlCode, AsyncResult<OverViewBean> result);
    void showBigIndexRsp(int controlCode, Response<BidIndex> response);
}
