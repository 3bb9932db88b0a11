/*
 * Gson type token for parsing JSON into a map from string keys to values of any type.
 */
package com.tools.pay;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapType extends TypeToken<Map<String, ? extends Object>> {
}
