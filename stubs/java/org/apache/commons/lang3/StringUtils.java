/*
 * Stand-in for the shrunk copy of commons-lang3's StringUtils that a card-reader SDK carries (its
 * members renamed; the real commons-lang3 has no `a`). The SDK calls a(String) as is-empty: true
 * when the text is null or has no characters.
 */
package org.apache.commons.lang3;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
