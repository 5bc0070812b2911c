/*
 * Loan rate callbacks: the success path passes a LoanRate, and the error path passes nothing.
 */
package com.jalrarix.rent.ui.iview;

import com.jalrarix.rent.net.model.LoanRate;

public interface ILoanCalView extends IBaseView{
    void showLoanRateSuccessRsp(LoanRate loanRate);
    void showLoanRateErrorRsp();
}
