// Plain stand-in for Umeng's sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN, unlike Umeng's enum of many platforms.
     */
    WEIXIN
}
