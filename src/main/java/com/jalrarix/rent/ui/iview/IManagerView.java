/*
 * View callbacks for block lists, configuration, house templates and refresh info. The block list
 * and refresh info arrive wrapped in AsyncResult. Configuration and templates are passed as plain
 * objects, with no wrapper around them.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.ConfigDictionary;
import com.jalrarix.rent.net.model.HouseTemplate;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

public interface IManagerView extends IBaseView {
    void showMyBlockRsp(int controlCode, AsyncResult<List<Community>> resultInfo);
    void showConfigRsp(int controlCode, ConfigDictionary configDictionary);
    void showHouseTemplate(int controlCode, List<HouseTemplate> data);
    void showRefreshInfoRsp(int controlCode, AsyncResult<RefreshInfo> resultInfo);
}
