/*
 * View callback that receives a TransactionList response with an int control code.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.model.TransactionList;

public interface IHouseBeanView extends IBaseView {
    void showMyTransaction(int controlCode, Response<TransactionList> response);
}
