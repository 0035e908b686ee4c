/*
 * Mutable bean with a plain getter and setter per String field and no checks, so any field may be
 * null; UserRepository.queryUserInfo passes one to its IResponse callback.
 */
package com.tools.base.account.bean;

/** The server's answer to the user-info query. */
public class QueryUserInfo {
    private String wxOpenid;
    private String wxUnionid;
    private String nickname;
    private String headImg;

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
