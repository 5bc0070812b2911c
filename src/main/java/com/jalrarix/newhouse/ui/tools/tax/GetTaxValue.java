/*
 * Declares two checks: whether the held input is valid, and producing a string map from a given
 * one.
 */
package com.jalrarix.newhouse.ui.tools.tax;

import java.util.Map;

public interface GetTaxValue {

	boolean isValid();

	Map<String, String> getValue(Map<String, String> value);
}
