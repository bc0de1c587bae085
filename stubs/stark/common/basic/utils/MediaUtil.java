// Stand-in for the stark.common.basic framework (not served by the registries): media facts read with the system's ffprobe.
package stark.common.basic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MediaUtil {

    /**
     * @return the length of the audio or video file in ms, 0 when it cannot be read
     */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", path).redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return (long) (Double.parseDouble(line) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }
}
