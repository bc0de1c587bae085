// Stand-in for the picker library's class com.stark.picselect.entity.SelectMediaEntity (not served
// by the registries): one picked media file, by path.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
