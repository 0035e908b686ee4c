/*
 * Mutable bean with a plain getter and setter per String field and no checks, so any field may be
 * null, and WeixinLoginListener.onSuccess may hand over a null bean. UserRepository.loginByWeixin
 * sends five of its values to the server and turns each null into an empty string.
 */
package com.tools.base.account.bean;

/** What WeChat sign-in gives. */
public class WeixinLoginBean {
    private String openid;
    /**
     * loginByWeixin sends this value under the unionid parameter, not as the app's user id.
     */
    private String uid;
    private String accessToken;
    private String refreshToken;
    /**
     * Kept as text, not as a number or a time, so readers must parse it themselves.
     */
    private String expiration;
    /**
     * loginByWeixin sends this value as nickname.
     */
    private String name;
    private String gender;
    private String iconUrl;
    private String city;
    private String prvinice;
    private String country;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPrvinice() {
        return prvinice;
    }

    public void setPrvinice(String prvinice) {
        this.prvinice = prvinice;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
