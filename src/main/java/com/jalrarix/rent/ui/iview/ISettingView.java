/*
 * Empty view interface that declares nothing beyond IBaseView.
 */
package com.jalrarix.rent.ui.iview;

public interface ISettingView extends IBaseView{
}
