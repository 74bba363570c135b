package com.quavizo.app.core.data.model.banner;

import java.util.List;

/**
 * The banners of a carousel.
 */
public class BannerListVo {
    private List<BannerVo> data;

    public List<BannerVo> getData() {
        return data;
    }
}
