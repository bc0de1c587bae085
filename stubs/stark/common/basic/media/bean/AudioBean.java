// Stand-in for the maker's framework class stark.common.basic.media.bean.AudioBean (not served by
// the registries): a media-store row of an audio file.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {
    public AudioBean(String path, String uri, String name, long size) {
        super(path, uri, name, size);
    }
}
