// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache), which no
// registry serves: it caches nothing and hands back the original URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
