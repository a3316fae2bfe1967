/*
 * Stand-in for TimeSelector's TextUtil (org.feezu.liuli.timeselector), which no registry serves:
 * a text is empty when it is null or has no characters.
 */
package org.feezu.liuli.timeselector.Utils;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
