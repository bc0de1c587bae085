// Stand-in for the maker's framework class stark.common.basic.utils.TimeUtil (not served by the
// registries): formats a length in milliseconds as "mm:ss".
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
