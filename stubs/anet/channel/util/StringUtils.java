// Stand-in for Alibaba ANet's anet.channel.util.StringUtils (shipped inside the Umeng push SDK).
package anet.channel.util;

public class StringUtils {

    /** True for null, empty, or whitespace-only text. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
