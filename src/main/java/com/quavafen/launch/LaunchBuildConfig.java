package com.quavafen.launch;

final public class LaunchBuildConfig {

    final public static String buildType = "release";

    final public static String applicationId = "com.quavafen.launch";

    final public static boolean debugMode = false;

    final public static int versionCode = 350;

    final public static String versionName = "3.5.0";
}
