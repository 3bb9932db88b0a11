/*
 * Wraps the given string in a new StringBuilder for further appends.
 */
package com.tools.pay;

public final class StringBuilderUtils {
    public static StringBuilder createBuilder(String str) {
        return new StringBuilder(str);
    }
}
