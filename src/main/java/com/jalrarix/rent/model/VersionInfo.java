package com.jalrarix.rent.model;

/**
 * Newest version of the app.
 */
public class VersionInfo extends com.jalrarix.core.bean.VersionInfo {
}
