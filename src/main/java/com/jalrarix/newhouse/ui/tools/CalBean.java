package com.jalrarix.newhouse.ui.tools;

/**
 * A choice of the loan calculator, known by its key (its label in the picker); serves through
 * rent.ui.loan.CalBean.
 */
abstract class CalBean extends com.jalrarix.rent.ui.loan.CalBean {
}
