/*
 * View callback that receives a BidIndex response along with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.BidIndex;

public interface IBidIndexView extends IBaseView {
    void showBigIndexRsp(int controlCode, Response<BidIndex> response);
}
