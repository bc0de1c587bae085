// Stand-in for the maker's framework enum stark.common.basic.media.video.VideoFormat (not served by
// the registries): the video output formats; a constant's lower-case name is its file suffix,
// except THREE_GP (3gp).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4, MOV, MKV, THREE_GP, AVI
}
