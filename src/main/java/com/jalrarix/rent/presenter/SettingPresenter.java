/*
 * A presenter for ISettingView that adds nothing to BasePresenter.
 */
package com.jalrarix.rent.presenter;

import com.jalrarix.rent.ui.iview.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> {
}
