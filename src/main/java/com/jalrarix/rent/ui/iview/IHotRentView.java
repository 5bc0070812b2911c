/*
 * View callbacks for a screen that loads refresh info, mobile adverts, CellExpert data, overview
 * figures, push counts and sign-in results. Each callback takes an int control code. Most results
 * arrive wrapped in AsyncResult; only showGetCompeteRsp takes a Response. Both showGetOverRsp and
 * showGetOverViewRsp carry an OverViewBean.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.CellExpert;
import com.jalrarix.rent.net.model.MyCountBean;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public interface IHotRentView extends IBaseView {
    void showGetRefreshRsp(int controlCode, AsyncResult<RefreshInfo> resultInfo);
    void showGetMobileAdsRsp(int controlCode, AsyncResult<List<Advert>> resultInfo);
    void showGetCompeteRsp(int controlCode, Response<CellExpert> response);
    void showGetOverRsp(int controlCode, AsyncResult<OverViewBean> resultInfo);
    void showMyPushRsp(int controlCode, AsyncResult<MyCountBean> resultInfo);
    void showGetOverViewRsp(int controlCode, AsyncResult<OverViewBean> resultInfo);
    void showSignInRsp(int controlCode, AsyncResult<CommonResultInfo> resultInfo);
}
