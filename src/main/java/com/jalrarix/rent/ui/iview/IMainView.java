/*
 * View callbacks for new notices, unread messages and version info; the unread-message result
 * arrives as a bare Integer array rather than a Response.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.NewNoticeModel;
import com.jalrarix.rent.net.model.VersionInfo;

public interface IMainView extends IBaseView {
    void showNewNoticeRsp(int controlCode, Response<NewNoticeModel> response);
    void showUnreadMsgRsp(int controlCode, Integer[] result);
    void showGetVersionRsp(int controlCode, Response<VersionInfo> response);
}
