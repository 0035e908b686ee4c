// Stand-in for the xmiles network library's URL helper: the server's base URL plus a path. The base URL is the
// system property network.base.url, else base.url of network.properties (shipped with the app).
package com.xmiles.tool.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class UrlHelper {
    private UrlHelper() {
    }

    public static String buildUrl(String path) {
        String base = System.getProperty("network.base.url");
        if (base == null) {
            Properties properties = new Properties();
            try (InputStream in = UrlHelper.class.getResourceAsStream("/network.properties")) {
                properties.load(in);
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("network.properties missing", e);
            }
            base = properties.getProperty("base.url");
        }
        return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}
