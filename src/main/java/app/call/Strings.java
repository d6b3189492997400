/*
 * Static helpers: one maps state codes 1 to 3 to names, with the text "null" for any other code.
 */
package app.call;

public final class Strings {
    public static String stateName(int state) {
        if (state == 1) {
            return "UNINITIALIZED";
        }
        if (state == 2) {
            return "PREINITIALIZED";
        }
        if (state == 3) {
            return "RUNNING";
        }
        return "null";
    }

    public static String appendPair(StringBuilder sb, String str, String str2) {
        // The caller's builder is modified; example: a builder holding "a" with "b" and "c" ends
        // as "abc", which is also returned.
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
