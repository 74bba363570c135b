package com.quavizo.app.config;

/**
 * The backend's address. It is a setting: the system property {@code quavizo.api.host} (scheme,
 * host and port, as tests and the run command set it) overrides the built-in host.
 */
public class URL {

    private static final String DEFAULT_HOST = "https://api.quavizo.example";

    /** The host every request goes to, without a trailing slash. */
    public static String getApiHost() {
        String host = System.getProperty("quavizo.api.host");
        if (host == null || host.isEmpty()) {
            host = DEFAULT_HOST;
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /** The single endpoint of the legacy API; requests name their call in the {@code api} field. */
    public static String getApiUrl() {
        return getApiHost() + "/index.php/App/index";
    }
}
