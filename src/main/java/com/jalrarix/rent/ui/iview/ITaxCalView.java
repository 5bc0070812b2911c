/*
 * View callbacks that receive a TaxConfig, a TaxSecondResult and a TaxNewResult as plain objects,
 * each with an int code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.TaxConfig;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;

public interface ITaxCalView extends IBaseView {
    void showTaxConfigRsp(int code, TaxConfig taxConfig);
    void showSecondRsp(int code, TaxSecondResult taxSecondResult);
    void showNewResultRsp(int code, TaxNewResult newResult);
}
