// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): the share and sign-in platforms
// the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, MORE
}
