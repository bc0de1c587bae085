// Stand-in for the bottomtrackviewlib track view library (not served by the registries): the track's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode {OPERATION}

    public enum ClipMode {CLIP}
}
