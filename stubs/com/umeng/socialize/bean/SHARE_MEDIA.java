// Stand-in for the Umeng Share SDK: the platforms a share can go to.
package com.umeng.socialize.bean;

/**
 * Umeng's enum has many more share platforms; only these two exist here.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
