/*
 * Concrete BaseFragment whose refreshData and selectAll do nothing.
 */
package com.jalrarix.rent.ui.fragment;

public class BaseEmptyFragment extends BaseFragment {

    @Override
    public void refreshData() {

    }

    @Override
    public void selectAll(boolean select) {

    }
}
