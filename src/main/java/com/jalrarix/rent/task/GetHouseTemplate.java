/*
 * Requests house templates behind a loading list dialog. The base class receives a HouseTemplate
 * instance along with the loading message resource.
 */
package com.jalrarix.rent.task;

import android.content.Context;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.LoadingListDialog;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.HouseTemplate;

import java.util.List;

public class GetHouseTemplate extends LoadingListDialog<HouseTemplate> {

    public GetHouseTemplate(Context activity, int loadingMsg) {
        super(activity, loadingMsg, new HouseTemplate());

    }

    @Override
    public CommonResultInfo runInBackground(Object... params) throws HtppApiException,
        NetworkUnavailableException, HttpParseException {
        // Takes the first param as a String and returns the API's CommonResultInfo unchanged.
        return RentApp.getInstance().getApi().getHouseTemplates((String) params[0]);
    }

    @Override
    public void doStuffWithResult(List<HouseTemplate> result) {
    }

}
