// Stand-in for banner 1.x's com.youth.banner.listener.OnBannerListener: a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
