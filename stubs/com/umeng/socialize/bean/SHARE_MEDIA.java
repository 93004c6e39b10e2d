// Stand-in for the Umeng Share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share platforms that the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA
}
