package com.quavizo.app.core.data.repository.game;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.community.comment.CommentListVo;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameCollectionVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.game.ReportItemVo;
import com.quavizo.app.core.data.model.game.coupon.GameStartingListVo;
import com.quavizo.app.core.data.model.new_game.NewGameAppointmentListVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.game.detail.GameActivityVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.inner.OnNetWorkListener;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game lists, reservations and coupons.
 */
public class GameRepository extends BaseRepository {

    /** One page of the user's reserved games. */
    public void getUserReserveList(int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        call(getApiService().getUserGameReserve(buildRequestParams(params)), UserReserveVo.class, listener);
    }

    /** Reserves game {@code gameid}, or cancels its reservation. */
    public void gameAppointment(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().reserveGame(buildRequestParams(params)), GameAppointmentOpVo.class, listener);
    }

    /** The ranking of {@code params}' type (hot, new, discount). */
    public void getGameRankingList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getGameRanking(buildRequestParams(params)), MainGameRankDataVo.class, listener);
    }

    /** A game's detail: info, gift cards, news, rebate text. */
    public void getGameInfo(int gameid, OnNetWorkListener listener) {
        call(getApiService().getGameInfo(buildRequestParams(gameParams(gameid))), GameDataVo.class, listener);
    }

    /** A game's activity menu. */
    public void getGameActivity(int gameid, OnNetWorkListener listener) {
        call(getApiService().getGameActivity(buildRequestParams(gameParams(gameid))), GameActivityVo.class, listener);
    }

    /** A game's activities and announcements. */
    public void getGameNewsList(int gameid, OnNetWorkListener listener) {
        call(getApiService().getNewsList(buildRequestParams(gameParams(gameid))), GameActivityListVo.class, listener);
    }

    /** A game's try-play task. */
    public void getTryGameInfo(int gameid, OnNetWorkListener listener) {
        call(getApiService().getTrialInfo(buildRequestParams(gameParams(gameid))), TryGameItemVo.class, listener);
    }

    /** One page of a game's comments, newest first. */
    public void getCommentList(int gameid, int page, OnNetWorkListener listener) {
        Map<String, String> params = gameParams(gameid);
        params.put("page", String.valueOf(page));
        call(getApiService().getCommentList(buildRequestParams(params)), CommentListVo.class, listener);
    }

    /** One comment with all its replies. */
    public void getCommentInfo(int cid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        call(getApiService().getCommentInfo(buildRequestParams(params)), CommentInfoVo.class, listener);
    }

    /** Likes comment {@code cid}, or takes the like back. */
    public void likeComment(int cid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        call(getApiService().likeComment(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** Likes reply {@code rid}, or takes the like back. */
    public void likeReply(int rid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("rid", String.valueOf(rid));
        call(getApiService().likeReply(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** Replies to comment {@code cid}; {@code toUid} is the user replied to, 0 for the comment's author. */
    public void replyComment(int cid, String content, int toUid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("content", content);
        params.put("touid", String.valueOf(toUid));
        call(getApiService().replyComment(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** A game's coupons and recharge cards. */
    public void getGameCouponListData(int gameid, OnNetWorkListener listener) {
        call(getApiService().getGameCouponList(buildRequestParams(gameParams(gameid))), GamePartCouponListVo.class, listener);
    }

    /** Claims coupon {@code couponId}. */
    public void getGameCoupon(int couponId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("coupon_id", String.valueOf(couponId));
        call(getApiService().receiveCoupon(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** Claims recharge card {@code cardId}. */
    public void getRechargeCard(int cardId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_id", String.valueOf(cardId));
        call(getApiService().getLsbCard(buildRequestParams(params)), BaseVo.class, listener);
    }

    /** A game's gift packs. */
    public void getGiftList(int gameid, OnNetWorkListener listener) {
        call(getApiService().getGameBenefit(buildRequestParams(gameParams(gameid))), GameGiftItemVo.class, listener);
    }

    /** Claims a code of gift pack {@code cardId}. */
    public void getCardInfo(int gameid, String cardId, OnNetWorkListener listener) {
        Map<String, String> params = gameParams(gameid);
        params.put("cardid", cardId);
        call(getApiService().getCard(buildRequestParams(params)), GetCardInfoVo.class, listener);
    }

    /** Picks a code of a gift pack that has none left to claim, one given out before ("tao"). */
    public void getExchangeCardInfo(int gameid, int cardId, OnNetWorkListener listener) {
        Map<String, String> params = gameParams(gameid);
        params.put("cardid", String.valueOf(cardId));
        call(getApiService().getRandBenefit(buildRequestParams(params)), GetCardInfoVo.class, listener);
    }

    private static Map<String, String> gameParams(int gameid) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        return params;
    }

    /** The newest games or, with type "reserve", the coming ones, with the tabs of both. */
    public void getNewestGameList(Map<String, String> params, OnNetWorkListener listener) {
        call(getApiService().getGameRanking(buildRequestParams(params)), MainGameRankDataVo.class, listener);
    }

    /** One page of the coming games open for reservation. */
    public void getNewGameAppointmentList(int page, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        call(getApiService().getReserveList(buildRequestParams(params)), NewGameAppointmentListVo.class, listener);
    }

    /** The launched games, grouped by day. */
    public void getNewGameStartingList(OnNetWorkListener listener) {
        call(getApiService().getLaunchedGameList(buildRequestParams(new TreeMap<>())), GameStartingListVo.class, listener);
    }

    /** The ten most played of the newest games. */
    public void getNewGameTopList(OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("order", "new_hot");
        params.put("pagecount", "10");
        call(getApiService().getGameList(buildRequestParams(params)), GameListVo.class, listener);
    }

    /** The selected new games with their cover ad. */
    public void gameSelectionList(OnNetWorkListener listener) {
        call(getApiService().getSelectionList(buildRequestParams(new TreeMap<>())), GameSelectionItemVo.class, listener);
    }

    /** The H5 games: selected and newest. */
    public void gameH5List(OnNetWorkListener listener) {
        call(getApiService().getH5GameList(buildRequestParams(new TreeMap<>())), GameHtmlItemVo.class, listener);
    }

    /** The server openings of game {@code gameid}. */
    public void getServerList(int gameid, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameid));
        call(getApiService().getGameServer(buildRequestParams(params)), GameServerDataVo.class, listener);
    }

    /** The logged-in user's reports. */
    public void reportList(OnNetWorkListener listener) {
        call(getApiService().getReportList(buildRequestParams(new TreeMap<>())), ReportItemVo.class, listener);
    }

    /** Game collection {@code containerId} with its games. */
    public void getCollectionGameList(int containerId, OnNetWorkListener listener) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(containerId));
        call(getApiService().getGameContainer(buildRequestParams(params)), GameCollectionVo.class, listener);
    }
}
