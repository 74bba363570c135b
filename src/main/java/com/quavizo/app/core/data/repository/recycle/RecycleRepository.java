package com.quavizo.app.core.data.repository.recycle;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Small-account recycling: the recyclable accounts, recycling one, the records and redeeming one.
 */
public class RecycleRepository extends BaseRepository {

    public void getRecycleXhList(OnNetWorkListener listener) {
        call(getApiService().getRecycleXhList(buildRequestParams(null)), XhRecycleListVo.class, listener);
    }

    public void addRecycleRecord(int gameid, int xhId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        params.put("xh_id", String.valueOf(xhId));
        call(getApiService().addRecycleRecord(buildRequestParams(params)), BaseVo.class, listener);
    }

    public void getRecycleRecordList(int page, int pageCount, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        call(getApiService().getRecycleRecordList(buildRequestParams(params)), XhRecycleRecordListVo.class, listener);
    }

    public void cancelRecycle(int rid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("rid", String.valueOf(rid));
        call(getApiService().cancelRecycle(buildRequestParams(params)), BaseVo.class, listener);
    }
}
