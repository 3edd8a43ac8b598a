// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLVideoEditSetting): the
// source and destination files of an edit.
package com.qiniu.pili.droid.shortvideo;

/**
 * Holds only the two paths, and each setter returns this so calls can chain.
 */
public class PLVideoEditSetting {

    private String sourceFilepath;
    private String destFilepath;

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public PLVideoEditSetting setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
        return this;
    }

    public String getDestFilepath() {
        return destFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
        return this;
    }
}
