/*
 * View callbacks for refresh info, overview figures, mobile adverts and sign-in results, each
 * wrapped in AsyncResult with an int control code. All four match, by name and argument types,
 * callbacks declared in IHotRentView.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public interface IRentView extends IBaseView{
    void showGetRefreshRsp(int controlCode, AsyncResult<RefreshInfo> resultInfo);
    void showGetOverViewRsp(int controlCode, AsyncResult<OverViewBean> resultInfo);
    void showGetMobileAdsRsp(int controlCode, AsyncResult<List<Advert>> resultInfo);
    void showSignInRsp(int controlCode, AsyncResult<CommonResultInfo> resultInfo);
}
