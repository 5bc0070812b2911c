/*
 * Exposes the ui.fragment loading dialog in this package; newInstance copies that class's
 * arguments bundle, so the message is stored exactly as the parent reads it.
 */
package com.jalrarix.rent.fragment;

/**
 * Loading dialog with a message; serves through com.jalrarix.rent.ui.fragment.RentDialogFragment.
 */
public class RentDialogFragment extends com.jalrarix.rent.ui.fragment.RentDialogFragment {

    public static RentDialogFragment newInstance(String msg) {
        RentDialogFragment fragment = new RentDialogFragment();
        fragment.setArguments(com.jalrarix.rent.ui.fragment.RentDialogFragment.newInstance(msg).getArguments());
        return fragment;
    }
}
