package com.jalrarix.rent.net.model;

/**
 * Newest version of the app.
 */
public class VersionInfo extends com.jalrarix.core.bean.VersionInfo {
}
