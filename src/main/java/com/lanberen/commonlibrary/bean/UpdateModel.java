package com.lanberen.commonlibrary.bean;

/**
 * A new version of the app, as the older update dialog takes it.
 */
public class UpdateModel extends com.lanberen.commonlibrary.update.bean.UpdateModel {
}
