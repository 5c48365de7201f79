package com.talnedor.photoframe;

/**
 * One font of the text editor: ffile is an asset file name under "fonts/"; filePath and name
 * describe a font file on storage.
 */
public class OnlineTTF {
    String ffile;
    String filePath;
    String name;

    public String getFfile() {
        return ffile;
    }

    public void setFfile(String ffile) {
        this.ffile = ffile;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }
}
