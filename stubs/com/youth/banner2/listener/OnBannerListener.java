// Stand-in for banner 2.x's OnBannerListener (bundled as com.youth.banner2): a tap on a page.
package com.youth.banner2.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
