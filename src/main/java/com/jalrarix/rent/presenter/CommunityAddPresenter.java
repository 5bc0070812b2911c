package com.jalrarix.rent.presenter;

import com.jalrarix.rent.ui.iview.ICommunityAddView;

/**
 * Description: 新增小区
 */
public class CommunityAddPresenter extends BasePresenter<ICommunityAddView> {
}
