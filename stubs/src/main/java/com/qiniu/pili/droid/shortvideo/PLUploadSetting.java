// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo.PLUploadSetting): upload
// settings; the app uses the defaults.
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
