package com.jalrarix.newhouse.ui.tools;

/**
 * Result of the equal-installment plan (等额本息): the same month tables and totals as the
 * equal-principal result, so the one result screen shows both.
 */
public class LoanCalResultMethodOne extends LoanCalResultMethodTwo {
}
