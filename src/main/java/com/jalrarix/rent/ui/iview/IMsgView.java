/*
 * View callback that receives a NewNoticeModel response, the same argument types as
 * IMainView.showNewNoticeRsp.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.NewNoticeModel;

public interface IMsgView extends IBaseView {
    void showNewNoticeRsp(int controlCode, Response<NewNoticeModel> response);
}
