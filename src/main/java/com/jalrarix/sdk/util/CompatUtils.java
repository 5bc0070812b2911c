package com.jalrarix.sdk.util;

/**
 * Checks of the platform level and what depends on it; serves through common.util.CompatUtils.
 */
public class CompatUtils extends com.jalrarix.common.util.CompatUtils {
}
