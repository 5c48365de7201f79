/*
 * Serializable record for one frame item read from Firebase: four public String fields with plain
 * getters and setters. @Keep stops code shrinking from removing or renaming it; fthumburl feeds
 * list thumbnails and furl the full layer image.
 */
package com.talnedor.photoframe;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FrameModel implements Serializable {
    public String fdir;
    public String fid;
    public String fthumburl;
    public String furl;

    public String getDir() {
        return this.fdir;
    }

    public String getFid() {
        return this.fid;
    }

    public String getFthumburl() {
        return this.fthumburl;
    }

    public String getUrl() {
        return this.furl;
    }

    public void setDir(String str) {
        this.fdir = str;
    }

    public void setFid(String str) {
        this.fid = str;
    }

    public void setFthumburl(String str) {
        this.fthumburl = str;
    }

    public void setUrl(String str) {
        this.furl = str;
    }
}
