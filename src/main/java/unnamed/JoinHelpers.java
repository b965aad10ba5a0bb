/*
 * Joins list items into one string, each passed through transform first.
 */
package unnamed;

import java.util.List;

public final class JoinHelpers {
    // defaults is the caller's default-argument mask; a null separator means ", ".
    public static String joinToString(List list, String separator, Func1 transform, int defaults) {
        StringBuilder text = new StringBuilder();
        for (Object item : list) {
            // The test is on text length, so an item that transforms to "" adds no separator
            // before the next: items "" and "a" give "a", not ", a".
            if (text.length() > 0) {
                text.append(separator == null ? ", " : separator);
            }
            text.append(transform.invoke(item));
        }
        return text.toString();
    }
}
