package com.quavizo.app.core.data.repository.transfer;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.transfer.TransferGameItemVo;
import com.quavizo.app.core.data.model.transfer.TransferGameListVo;
import com.quavizo.app.core.data.model.transfer.TransferRecordListVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game transfers: the games, a game's reward tiers, applying for one and the user's records.
 */
public class TransferRepository extends BaseRepository {

    public void getTransferGameList(OnNetWorkListener listener) {
        call(getApiService().getTransferGameList(buildRequestParams(null)), TransferGameListVo.class, listener);
    }

    public void getTransferGameInfo(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().getTransferGameInfo(buildRequestParams(params)), TransferGameItemVo.class, listener);
    }

    public void applyTransferReward(int rewardId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(rewardId));
        call(getApiService().applyTransferReward(buildRequestParams(params)), BaseVo.class, listener);
    }

    public void getTransferRecordList(int page, int pageCount, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        call(getApiService().getTransferRecordList(buildRequestParams(params)), TransferRecordListVo.class, listener);
    }
}
