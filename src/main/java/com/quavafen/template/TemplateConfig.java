package com.quavafen.template;

final public class TemplateConfig {

    final public static String channelName = "playhousethree";
    
    final public static String buildType = "release";
    
    final public static int requestCode = 102;

    final public static boolean debugMode = false;

    final public static String analyticsKey = "YOUR_ANALYTICS_KEY";

    final public static String buglyAppId = "YOUR_BUGLY_APP_ID";

    final public static String wechatAppId = "YOUR_WECHAT_APP_ID";

    final public static String tencentAppId = "YOUR_TENCENT_APP_ID";

    final public static String adAppId = "YOUR_AD_APP_ID";

    final public static String adAppIdSecondary = "YOUR_AD_APP_ID_SECONDARY";

    final public static String adSlotId = "YOUR_AD_SLOT_ID";
    
    final public static boolean releaseFlag = false;
    
    final public static String publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==";
    
    final public static String lsActivityName = "com.daunt.config.YourLSActivityName";
    final public static String linearActivityName = "com.e.linear.Y";
    final public static String xmStepLsActivityName = "com.daunt.config.XmStepLSActivity";
    final public static String xmStepOsAdActivityName = "com.daunt.config.XmStepOsAdActivity";
    
    final public static String configPackage = "com.daunt.config";

    final public static String versionName = "1.0.2";

    final public static Integer versionCode = 64;

    final public static String signatureHash = "YOUR_SIGNATURE_HASH";

    final public static String appKey = "YOUR_APP_KEY";

    // 未配置的保留项
    final public static String unsetKey01 = "";
    final public static String unsetKey02 = "";
    final public static String unsetKey03 = "";
    final public static String unsetKey04 = "";
    final public static String unsetKey05 = "";
    final public static String unsetKey06 = "";
    final public static String unsetKey07 = "";
    final public static String unsetKey08 = "";
    final public static String unsetKey09 = "";
    final public static String unsetKey10 = "";
    final public static String unsetKey11 = "";
    final public static String unsetKey12 = "";
    final public static String unsetKey13 = "";
    final public static String unsetKey14 = "";
    final public static String unsetKey15 = "";
    final public static String unsetKey16 = "";
    final public static String unsetKey17 = "";
    final public static String unsetKey18 = "";
    final public static String unsetKey19 = "";
    final public static String unsetKey20 = "";
    final public static String unsetKey21 = "";
    final public static String unsetKey22 = "";
    final public static String unsetKey23 = "";
    final public static String unsetKey24 = "";
    final public static String unsetKey25 = "";
    final public static String unsetKey26 = "";
    final public static String unsetKey27 = "";
    final public static String unsetKey28 = "";
    final public static String unsetKey29 = "";
    final public static String unsetKey30 = "";
    final public static String unsetKey31 = "";
    final public static String unsetKey32 = "";
}
