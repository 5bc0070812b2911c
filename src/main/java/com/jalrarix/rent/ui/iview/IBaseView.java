/*
 * Empty marker interface that each view interface in this package extends.
 */
package com.jalrarix.rent.ui.iview;

public interface IBaseView {
}
