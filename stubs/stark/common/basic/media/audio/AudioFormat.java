// Stand-in for the maker's framework enum stark.common.basic.media.audio.AudioFormat (not served by
// the registries): the audio output formats; a constant's lower-case name is its file suffix.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3
}
