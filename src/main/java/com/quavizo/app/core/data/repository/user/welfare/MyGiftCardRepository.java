package com.quavizo.app.core.data.repository.user.welfare;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * The user's gift packs.
 */
public class MyGiftCardRepository extends BaseRepository {

    /** One page of the gift packs the user holds. */
    public void getMyGiftCardList(int page, int pageSize, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        call(getApiService().getAssetBenefit(buildRequestParams(params)), MyGiftCardListVo.class, listener);
    }
}
