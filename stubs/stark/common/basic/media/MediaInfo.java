// Stand-in for the maker's framework class stark.common.basic.media.MediaInfo (not served by the
// registries): one media-store row (path, content uri, display name, size in bytes).
package stark.common.basic.media;

public class MediaInfo {
    private final String path;
    private final String uri;
    private final String name;
    private final long size;

    public MediaInfo(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    /** The content uri as a string. */
    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
