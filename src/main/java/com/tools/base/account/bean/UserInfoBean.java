/*
 * UserRepository saves one of these as fastjson text and parses it back the same way, so the
 * property names taken from its getters and setters are the keys of the saved text. Renaming one
 * leaves the value saved under the old key unread, and the field keeps its default, null or false.
 */
package com.tools.base.account.bean;

/** The user's account as kept on the device. */
public class UserInfoBean {
    private String userId;
    private boolean bindWeixinFlag;
    private String weixinName;
    private String headImgUrl;
    private String wxAccessToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }
}
