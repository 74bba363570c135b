package com.quavizo.app.core.data.repository.community;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The community: a user's game footprint, the points mall, banners and welfare activities over the
 * REST API; the boards, topics and members, which the REST API has no paths for, over the legacy
 * endpoint.
 */
public class CommunityRepository extends BaseRepository {

    public void requestCommunityList(int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        callLegacy("community_list", params, BaseVo.class, listener);
    }

    /**
     * The games user {@code uid} played, {@code pageSize} a page.
     */
    public void requestCommunityPage(int uid, int page, int pageSize, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", String.valueOf(uid));
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        call(getApiService().getGameTrack(buildRequestParams(params)), GameListVo.class, listener);
    }

    public void getIntegralMallData(OnNetWorkListener listener) {
        call(getApiService().getProductList(buildRequestParams(new TreeMap<>())), IntegralMallListVo.class, listener);
    }

    /** Exchanges the user's points for a product of the mall. */
    public void exchangeProduct(int productId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("product_id", String.valueOf(productId));
        call(getApiService().exchangeProduct(buildRequestParams(params)), BaseVo.class, listener);
    }

    public void requestCommunityDetail(int cid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        callLegacy("community_detail", params, BaseVo.class, listener);
    }

    public void requestCommunityTopics(int cid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        callLegacy("community_topics", params, BaseVo.class, listener);
    }

    public void requestCommunityDetailPage(int cid, int category, int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("category", String.valueOf(category));
        params.put("page", String.valueOf(page));
        callLegacy("community_detail_page", params, BaseVo.class, listener);
    }

    public void requestCommunityUserList(int page, int category, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("category", String.valueOf(category));
        callLegacy("community_user_list", params, BaseVo.class, listener);
    }

    public void requestCommunityUserDetail(int cid, int mid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("mid", String.valueOf(mid));
        callLegacy("community_user_detail", params, BaseVo.class, listener);
    }

    public void getAdSwiperList(OnNetWorkListener listener) {
        call(getApiService().getBanner(buildRequestParams(new TreeMap<>())), AdSwiperListVo.class, listener);
    }

    public void getWelfareActivi(OnNetWorkListener listener) {
        call(getApiService().getNewsList(buildRequestParams(new TreeMap<>())), GameActivityListVo.class, listener);
    }
}
