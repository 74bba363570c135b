/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method becomes one POST to the path fixed in its annotation.
 * Most methods send a single form field named data, which holds a JSON string the caller has
 * already serialized. The multipart methods send that same data value as a part, next to a list of
 * file parts. Every method returns a cold RxJava 2 stream that emits the response body as
 * BaseResponseVo, so callers decode the payload themselves; the base URL, converter and call
 * adapter all come from whichever Retrofit instance creates the implementation.
 */
package com.quavizo.app.network;

import com.quavizo.app.core.data.model.BaseResponseVo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each method returns Flowable or Observable, so the Retrofit instance that creates this interface
 * needs an RxJava 2 call adapter factory; without one, Retrofit rejects a method when it first
 * builds it. Subscribing starts the HTTP call, and each new subscription sends the request again,
 * so a caller that shares one result among several subscribers must add share or cache itself.
 * Every path here starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path segment the base URL has.
 */
public interface IApiService {

    //*********获取总积分/积分日志*********//
    @FormUrlEncoded
    @POST("/user/integral_log?api_version=20241113")
    Flowable<BaseResponseVo> getIntegralLog(@Field("data") String json);
    //*************获取余额记录*************//
    @FormUrlEncoded
    @POST("/user/balance_record?api_version=20241113")
    Flowable<BaseResponseVo> getBalanceRecord(@Field("data") String json);
    //*************获取每日任务*************//
    @FormUrlEncoded
    @POST("/task/everyday_task_list?api_version=20241113")
    Flowable<BaseResponseVo> getEverydayTaskList(@Field("data") String json);
    //*************获取新手任务*************//
    @FormUrlEncoded
    @POST("/task/newbie_task_list?api_version=20241113")
    Flowable<BaseResponseVo> getNewbieTaskList(@Field("data") String json);
    //*****************任务完成*****************//
    @FormUrlEncoded
    @POST("/task/finished_task?api_version=20241113")
    Flowable<BaseResponseVo> getFinishedTask(@Field("data") String json);
    //*****************领取任务奖励*****************//
    @FormUrlEncoded
    @POST("/task/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> getTaskReward(@Field("data") String json);
    //*************游戏详情*************//
    @FormUrlEncoded
    @POST(value = "/game/info?api_version=20241113")
    Flowable<BaseResponseVo> getGameInfo(@Field("data") String json);
    /**
     * As in every form-encoded method, Retrofit URL-encodes the JSON string into the request body
     * under the key data. For example, {"id":5} goes out as data=%7B%22id%22%3A5%7D, so the server
     * gets one form value rather than a JSON body. Only the path string and the field name reach
     * the server; the method name can change freely.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/favorite?api_version=20241113")
    Flowable<BaseResponseVo> getFavorite(@Field("data") String json);
    /**
     * Posts to /hd/news_list, the only path in this interface under the hd prefix; the static
     * api_version query is fixed in the annotation, so callers cannot change it.
     */
    @FormUrlEncoded
    @POST(value= "/hd/news_list?api_version=20241113")
    Flowable<BaseResponseVo> getNewsList(@Field("data") String json);
    /**
     * /game/server is a different path from /server/list further down, so the two methods hit
     * separate endpoints even though their names are close.
     */
    @FormUrlEncoded
    @POST(value = "/game/server?api_version=20241113")
    Flowable<BaseResponseVo> getGameServer(@Field("data") String json);
    /**
     * The coupon reads sit on several separate paths: /game/coupon here, /game/coupon_list,
     * /user_assets/coupon and /member/coupon_list. Picking one does not change what the others
     * return, because each is a distinct URL.
     */
    @FormUrlEncoded
    @POST(value = "/game/coupon?api_version=20241113")
    Flowable<BaseResponseVo> getGameCoupon(@Field("data") String json);
    /**
     * Posts to /user_assets/receive_coupon. This interface puts no ordering between this call and
     * the /game/coupon read, so any required order must come from the caller.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/receive_coupon?api_version=20241113")
    Flowable<BaseResponseVo> receiveCoupon(@Field("data") String json);
    /**
     * Posts to /user_assets/get_card; this path is separate from /game/get_lsb_card and from the
     * member card paths.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/get_card?api_version=20241113")
    Flowable<BaseResponseVo> getCard(@Field("data") String json);
    /**
     * /game/benefit and /user_assets/benefit are separate paths, so data read from one is not read
     * through the other.
     */
    @FormUrlEncoded
    @POST(value = "/game/benefit?api_version=20241113")
    Flowable<BaseResponseVo> getGameBenefit(@Field("data") String json);
    /**
     * Sends to /user_assets/receive_benefit; the result, success or failure, comes back only
     * inside the BaseResponseVo body or as an onError on the stream.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/receive_benefit?api_version=20241113")
    Flowable<BaseResponseVo> receiveBenefit(@Field("data") String json);
    /**
     * Posts to /game/activity, with the same one-field form body as its neighbours.
     */
    @FormUrlEncoded
    @POST(value = "/game/activity?api_version=20241113")
    Flowable<BaseResponseVo> getGameActivity(@Field("data") String json);
    /**
     * The comment endpoints that follow are all form-encoded except /comment/add, which is
     * multipart so it can carry files.
     */
    @FormUrlEncoded
    @POST(value= "/comment/types?api_version=20241113")
    Flowable<BaseResponseVo> getCommentTypes(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/comment/list?api_version=20241113")
    Flowable<BaseResponseVo> getCommentList(@Field("data") String json);
    /**
     * A reply is posted as form data, so this method cannot attach files, unlike addComment.
     */
    @FormUrlEncoded
    @POST(value= "/comment/reply?api_version=20241113")
    Flowable<BaseResponseVo> replyComment(@Field("data") String json);
    /**
     * /comment/like and /comment/reply_like are separate paths, so liking a comment and liking a
     * reply must go through their own methods.
     */
    @FormUrlEncoded
    @POST(value= "/comment/like?api_version=20241113")
    Flowable<BaseResponseVo> likeComment(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/comment/reply_like?api_version=20241113")
    Flowable<BaseResponseVo> likeReply(@Field("data") String json);
    /**
     * Posts to /comment/info, a separate path from /comment/list.
     */
    @FormUrlEncoded
    @POST(value = "/comment/info?api_version=20241113")
    Flowable<BaseResponseVo> getCommentInfo(@Field("data") String json);
    /**
     * Posts to /extend/banner; /extend/app_float_icon is the only other path under that prefix.
     */
    @FormUrlEncoded
    @POST(value = "/extend/banner?api_version=20241113")
    Flowable<BaseResponseVo> getBanner(@Field("data") String json);
    /**
     * Shares the /index/init path and form body with initIndex just below. The two differ only in
     * the stream type, which lets callers join this request to Observable chains without
     * converting.
     */
    @FormUrlEncoded
    @POST("/index/init?api_version=20241113")
    Observable<BaseResponseVo> initIndexObservable(@Field("data") String json);
    /**
     * Flowable twin of initIndexObservable. With Retrofit's RxJava 2 adapter, both emit one body
     * and then complete, or signal an HttpException for a non-2xx status.
     */
    @FormUrlEncoded
    @POST("/index/init?api_version=20241113")
    Flowable<BaseResponseVo> initIndex(@Field("data") String json);
    /**
     * /index/init_more is a separate path from /index/init, so the two requests do not depend on
     * each other at the HTTP level.
     */
    @FormUrlEncoded
    @POST("/index/init_more?api_version=20241113")
    Flowable<BaseResponseVo> initIndexMore(@Field("data") String json);
    /**
     * Posts to /index.php/App/index with neither the api_version query nor an api query. Four
     * methods share this path, and for three of them the api query is the only URL-level
     * difference between requests.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> getAppIndex(@Field("data") String json);
    /**
     * The api argument is added as a query parameter after the path, URL-encoded by Retrofit. For
     * example, api="x" gives /index.php/App/index?api=x, and a null api leaves the parameter out,
     * which gives the same URL that getAppIndex sends.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> getAppIndexWithApi(@Query("api") String api, @Field("data") String json);
    @Multipart
    @POST("/index.php/App/index")
    Flowable<BaseResponseVo> uploadAppIndex(@Query("api") String api,@Part("data")RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * Same multipart shape as uploadAppIndex but with the static api_version query and no api
     * query. Each image part must be named by the caller, because the annotation gives none.
     */
    @Multipart
    @POST(value = "/report/add?api_version=20241113")
    Flowable<BaseResponseVo> addReport(@Part("data")RequestBody data, @Part List<MultipartBody.Part> imgs);
    //*************会员优惠券领取*************//
    @FormUrlEncoded
    @POST(value = "/member/coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> getMemberCouponList(@Field("data") String json);
    /**
     * /member/benefit_list sits beside /member/coupon_list; each is a separate read path.
     */
    @FormUrlEncoded
    @POST(value = "/member/benefit_list?api_version=20241113")
    Flowable<BaseResponseVo> getMemberBenefitList(@Field("data") String json);
    //*************会员优惠券领取*************//
    @FormUrlEncoded
    @POST(value = "/member/get_coupon?api_version=20241113")
    Flowable<BaseResponseVo> getMemberCoupon(@Field("data") String json);
    //*************获取幸运签到*************//
    @FormUrlEncoded
    @POST(value = "/member/sign_luck?api_version=20241113")
    Flowable<BaseResponseVo> getSignLuck(@Field("data") String json);
    //*************获取幸运签到奖励*************//
    @FormUrlEncoded
    @POST(value = "/member/sign_get_reward?api_version=20241113")
    Flowable<BaseResponseVo> getSignReward(@Field("data") String json);
    /**
     * The three /member/day_reward_ paths (buy, exchange, list) are separate requests, and this
     * interface does not chain them.
     */
    @FormUrlEncoded
    @POST(value = "/member/day_reward_buy?api_version=20241113")
    Flowable<BaseResponseVo> buyDayReward(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/day_reward_exchange?api_version=20241113")
    Flowable<BaseResponseVo> exchangeDayReward(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/day_reward_list?api_version=20241113")
    Flowable<BaseResponseVo> getDayRewardList(@Field("data") String json);
    /**
     * /member/buy and /member/buy_card are separate paths, so the two purchase methods are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST(value = "/member/buy?api_version=20241113")
    Flowable<BaseResponseVo> buyMember(@Field("data") String json);
    //*************领取生日奖项*************//
    @FormUrlEncoded
    @POST(value = "/member/get_birthday_reward?api_version=20241113")
    Flowable<BaseResponseVo> getBirthdayReward(@Field("data") String json);
    /**
     * Posts to /redeem_code/get, the only path under that prefix.
     */
    @FormUrlEncoded
    @POST(value = "/redeem_code/get?api_version=20241113")
    Flowable<BaseResponseVo> getRedeemCode(@Field("data") String json);
    /**
     * The /customer/ prefix covers info, question_list, question, vip_info, feedback_info,
     * feedback_add and the multipart feedback paths.
     */
    @FormUrlEncoded
    @POST("/customer/info?api_version=20241113")
    Flowable<BaseResponseVo> getCustomerInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/customer/question_list?api_version=20241113")
    Flowable<BaseResponseVo> getQuestionList(@Field("data") String json);
    //*************获取福利礼包*************//
    @FormUrlEncoded
    @POST(value = "/user_assets/benefit?api_version=20241113")
    Flowable<BaseResponseVo> getAssetBenefit(@Field("data") String json);
    /**
     * /user_assets/favorite_list is a separate path from /user_assets/favorite.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/favorite_list?api_version=20241113")
    Flowable<BaseResponseVo> getFavoriteList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/user_assets/coupon?api_version=20241113")
    Flowable<BaseResponseVo> getAssetCoupon(@Field("data") String json);
    /**
     * /user_assets/coupon_stat is a separate path from /user_assets/coupon, so the two results
     * come from distinct requests.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/coupon_stat?api_version=20241113")
    Flowable<BaseResponseVo> getAssetCouponStat(@Field("data") String json);
    /**
     * The two /mall/ paths send the same data field; which product is meant is carried only inside
     * the JSON string.
     */
    @FormUrlEncoded
    @POST(value = "/mall/product_list?api_version=20241113")
    Flowable<BaseResponseVo> getProductList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/mall/product_exchange?api_version=20241113")
    Flowable<BaseResponseVo> exchangeProduct(@Field("data") String json);
    /**
     * Of the /recycle/ paths, xh_list, coupon_list, get_code, record_add and cancel include the
     * api_version query.
     */
    @FormUrlEncoded
    @POST(value = "/recycle/xh_list?api_version=20241113")
    Flowable<BaseResponseVo> getRecycleXhList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/recycle/coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> getRecycleCouponList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/recycle/get_code?api_version=20241113")
    Flowable<BaseResponseVo> getRecycleCode(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/recycle/record_list")
    Flowable<BaseResponseVo> getRecycleRecordList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/recycle/record_add?api_version=20241113")
    Flowable<BaseResponseVo> addRecycleRecord(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/recycle/cancel?api_version=20241113")
    Flowable<BaseResponseVo> cancelRecycle(@Field("data") String json);
    /**
     * /game/reserve, /game/reserve_list and /user/game_reserve are three different paths.
     */
    @FormUrlEncoded
    @POST(value = "/game/reserve?api_version=20241113")
    Flowable<BaseResponseVo> reserveGame(@Field("data") String json);
    /**
     * Posts to /index/five_figure_control under the same form-field contract.
     */
    @FormUrlEncoded
    @POST(value = "/index/five_figure_control?api_version=20241113")
    Flowable<BaseResponseVo> getFiveFigureControl(@Field("data") String json);
    /**
     * Returns Observable rather than Flowable. With one emitted body, the missing backpressure
     * makes no difference, and the type only decides which operator family the caller chains with.
     */
    @FormUrlEncoded
    @POST(value = "/index/splash_screen?api_version=20241113")
    Observable<BaseResponseVo> getSplashScreen(@Field("data") String json);
    /**
     * Posts to /index/get_version; what comes back is whatever BaseResponseVo carries, with no
     * typed fields here.
     */
    @FormUrlEncoded
    @POST(value = "/index/get_version?api_version=20241113")
    Flowable<BaseResponseVo> getVersion(@Field("data") String json);
    /**
     * The game list family that follows (hall_option, list, hall_jx, search_page, ranking,
     * launched_list and the rest) uses the same request shape and differs only by path.
     */
    @FormUrlEncoded
    @POST(value = "/index/home_page?api_version=20241113")
    Flowable<BaseResponseVo> getHomePage(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/hall_option?api_version=20241113")
    Flowable<BaseResponseVo> getHallOption(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/list?api_version=20241113")
    Flowable<BaseResponseVo> getGameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/hall_jx?api_version=20241113")
    Flowable<BaseResponseVo> getHallJx(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/search_page?api_version=20241113")
    Flowable<BaseResponseVo> getSearchPage(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/ranking?api_version=20241113")
    Flowable<BaseResponseVo> getGameRanking(@Field("data") String json);
    /**
     * /index/game_list is a separate path from /game/list, although both return the same
     * BaseResponseVo type.
     */
    @FormUrlEncoded
    @POST(value = "/index/game_list?api_version=20241113")
    Flowable<BaseResponseVo> getIndexGameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/launched_list?api_version=20241113")
    Flowable<BaseResponseVo> getLaunchedGameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/server/list?api_version=20241113")
    Flowable<BaseResponseVo> getServerList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/reserve_list?api_version=20241113")
    Flowable<BaseResponseVo> getReserveList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/container?api_version=20241113")
    Flowable<BaseResponseVo> getGameContainer(@Field("data") String json);
    /**
     * The /trial/ paths (list, info, join, get_reward, user_trial) are independent requests; any
     * needed order between them rests with the caller.
     */
    @FormUrlEncoded
    @POST(value = "/trial/list?api_version=20241113")
    Flowable<BaseResponseVo> getTrialList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/trial/info?api_version=20241113")
    Flowable<BaseResponseVo> getTrialInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/trial/join?api_version=20241113")
    Flowable<BaseResponseVo> joinTrial(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/trial/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> getTrialReward(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/trial/user_trial?api_version=20241113")
    Flowable<BaseResponseVo> getUserTrial(@Field("data") String json);
    /**
     * Posts to /user/pay_gold; the amount and target travel only inside the JSON string.
     */
    @FormUrlEncoded
    @POST(value = "/user/pay_gold?api_version=20241113")
    Flowable<BaseResponseVo> payGold(@Field("data") String json);

    /**
     * The five /money_card/ paths share one shape: info, order_log, change_log, buy and
     * get_reward.
     */
    @FormUrlEncoded
    @POST("/money_card/info?api_version=20241113")
    Flowable<BaseResponseVo> getMoneyCardInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST("/money_card/order_log?api_version=20241113")
    Flowable<BaseResponseVo> getMoneyCardOrderLog(@Field("data") String json);
    @FormUrlEncoded
    @POST("/money_card/change_log?api_version=20241113")
    Flowable<BaseResponseVo> getMoneyCardChangeLog(@Field("data") String json);
    @FormUrlEncoded
    @POST("/money_card/buy?api_version=20241113")
    Flowable<BaseResponseVo> buyMoneyCard(@Field("data") String json);
    @FormUrlEncoded
    @POST("/money_card/get_reward?api_version=20241113")
    Flowable<BaseResponseVo> getMoneyCardReward(@Field("data") String json);

    /**
     * /member/info, /member/index and /member/card_info are three separate read paths.
     */
    @FormUrlEncoded
    @POST("/member/info?api_version=20241113")
    Flowable<BaseResponseVo> getMemberInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/like_game_list?api_version=20241113")
    Flowable<BaseResponseVo> getLikeGameList(@Field("data") String json);
    /**
     * Multipart feedback with file parts. The plain /customer/feedback_add method is form-encoded
     * and cannot carry files.
     */
    @Multipart
    @POST(value= "/customer/game_feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> addGameFeedback(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * Same path, query and form body as getAppIndexWithApi, but emitting through an Observable; a
     * null api again drops the query parameter.
     */
    @FormUrlEncoded
    @POST("/index.php/App/index")
    Observable<BaseResponseVo> getAppIndexObservable(@Query("api") String api, @Field("data") String json);
    /**
     * The /trade/ paths that follow are form-encoded, except goods_add and goods_edit, which are
     * multipart so they can carry images.
     */
    @FormUrlEncoded
    @POST(value = "/trade/goods_list?api_version=20241113")
    Flowable<BaseResponseVo> getTradeGoodsList(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/goods_info?api_version=20241113")
    Flowable<BaseResponseVo> getTradeGoodsInfo(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/search_page?api_version=20241113")
    Flowable<BaseResponseVo> getTradeSearchPage(@Field("data") String json);

    /**
     * Posts to /trade/price_adjustment; the new price travels only inside the JSON string.
     */
    @FormUrlEncoded
    @POST(value = "/trade/price_adjustment?api_version=20241113")
    Flowable<BaseResponseVo> adjustTradePrice(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/goods_off?api_version=20241113")
    Flowable<BaseResponseVo> offTradeGoods(@Field("data") String json);

    /**
     * /trade/purchase, /trade/unpaid_list and /trade/cancel_purchase are separate requests, and
     * this interface does not link them.
     */
    @FormUrlEncoded
    @POST(value = "/trade/purchase?api_version=20241113")
    Flowable<BaseResponseVo> purchaseTradeGoods(@Field("data") String json);


    /**
     * /trade/goods_off and /trade/goods_del are different paths, so the two methods hit separate
     * endpoints.
     */
    @FormUrlEncoded
    @POST(value = "/trade/goods_del?api_version=20241113")
    Flowable<BaseResponseVo> deleteTradeGoods(@Field("data") String json);

    /**
     * /trade/collect and /trade/collect_list are separate paths.
     */
    @FormUrlEncoded
    @POST(value = "/trade/collect?api_version=20241113")
    Flowable<BaseResponseVo> collectTradeGoods(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/collect_list?api_version=20241113")
    Flowable<BaseResponseVo> getTradeCollectList(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/bargain?api_version=20241113")
    Flowable<BaseResponseVo> bargainTrade(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/config?api_version=20241113")
    Flowable<BaseResponseVo> getTradeConfig(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/unpaid_list?api_version=20241113")
    Flowable<BaseResponseVo> getTradeUnpaidList(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/cancel_purchase?api_version=20241113")
    Flowable<BaseResponseVo> cancelTradePurchase(@Field("data") String json);

    @FormUrlEncoded
    @POST(value = "/trade/xh_list?api_version=20241113")
    Flowable<BaseResponseVo> getTradeXhList(@Field("data") String json);

    /**
     * /trade/get_code is one of several get_code paths, alongside /user/, /auth/ and /recycle/,
     * and each is a distinct endpoint.
     */
    @FormUrlEncoded
    @POST(value = "/trade/get_code?api_version=20241113")
    Flowable<BaseResponseVo> getTradeCode(@Field("data") String json);
    /**
     * The cloud methods come in pairs: each /cloud/ path (faq, getlist, getnew, update, gamelist)
     * has a counterpart under the second cloud prefix with the same last segment. The caller
     * chooses the family by choosing the method.
     */
    @FormUrlEncoded
    @POST(value="/cloud/faq?api_version=20241113")
    Flowable<BaseResponseVo> getCloudFaq(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/faq?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineCloudFaq(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud/getlist?api_version=20241113")
    Flowable<BaseResponseVo> getCloudList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/getlist?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineCloudList(@Field("data") String json);
    /**
     * Under the second cloud prefix, start, cloud_start and demo_start are three distinct paths,
     * as are get_cloud_key, get_demo_key and getkey. Methods with similar names are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/start?api_version=20241113")
    Flowable<BaseResponseVo> startVolcengineCloud(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/cloud_start?api_version=20241113")
    Flowable<BaseResponseVo> startVolcengineCloudNow(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/get_cloud_key?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineCloudKey(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/get_demo_key?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineDemoKey(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/demo_start?api_version=20241113")
    Flowable<BaseResponseVo> startVolcengineDemo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud/getnew?api_version=20241113")
    Flowable<BaseResponseVo> getCloudNew(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/getnew?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineCloudNew(@Field("data") String json);
    /**
     * The /message/ paths are interaction, list and red_tip.
     */
    @FormUrlEncoded
    @POST(value= "/message/interaction?api_version=20241113")
    Flowable<BaseResponseVo> getMessageInteraction(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/message/list?api_version=20241113")
    Flowable<BaseResponseVo> getMessageList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/message/red_tip?api_version=20241113")
    Flowable<BaseResponseVo> getMessageRedTip(@Field("data") String json);
    /**
     * Posts to /index/ui_config, a separate path from /index/config.
     */
    @FormUrlEncoded
    @POST(value= "/index/ui_config?api_version=20241113")
    Flowable<BaseResponseVo> getUiConfig(@Field("data") String json);
    /**
     * The /pop/ paths are init, rookie, group and game_advert, each its own request.
     */
    @FormUrlEncoded
    @POST(value= "/pop/init?api_version=20241113")
    Flowable<BaseResponseVo> initPop(@Field("data") String json);
    /**
     * Posts to /user/check_code, which is separate from both get_code paths.
     */
    @FormUrlEncoded
    @POST(value= "/user/check_code?api_version=20241113")
    Flowable<BaseResponseVo> checkCode(@Field("data") String json);
    /**
     * /user/home and /user/comment_list are separate requests under the /user/ prefix.
     */
    @FormUrlEncoded
    @POST(value= "/user/home?api_version=20241113")
    Flowable<BaseResponseVo> getUserHome(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/user/comment_list?api_version=20241113")
    Flowable<BaseResponseVo> getUserCommentList(@Field("data") String json);
    /**
     * /game/coupon_list is a separate path from /game/coupon.
     */
    @FormUrlEncoded
    @POST(value= "/game/coupon_list?api_version=20241113")
    Flowable<BaseResponseVo> getGameCouponList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/customer/feedback_info?api_version=20241113")
    Flowable<BaseResponseVo> getFeedbackInfo(@Field("data") String json);
    /**
     * Form-encoded, so no files can be attached here, unlike /customer/game_feedback_add and
     * /customer/cloud_feedback_add.
     */
    @FormUrlEncoded
    @POST(value= "/customer/feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> addFeedback(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/selection_list?api_version=20241113")
    Flowable<BaseResponseVo> getSelectionList(@Field("data") String json);
    /**
     * /game/h5_list is its own path, separate from /game/list.
     */
    @FormUrlEncoded
    @POST(value = "/game/h5_list?api_version=20241113")
    Flowable<BaseResponseVo> getH5GameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/customer/vip_info?api_version=20241113")
    Flowable<BaseResponseVo> getVipInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/customer/question?api_version=20241113")
    Flowable<BaseResponseVo> getQuestion(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/pop/rookie?api_version=20241113")
    Flowable<BaseResponseVo> getRookiePop(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/pop/group?api_version=20241113")
    Flowable<BaseResponseVo> getGroupPop(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/pop/game_advert?api_version=20241113")
    Flowable<BaseResponseVo> getGameAdvertPop(@Field("data") String json);
    /**
     * /member/birthday_reward_status is a separate path from /member/get_birthday_reward.
     */
    @FormUrlEncoded
    @POST(value = "/member/birthday_reward_status?api_version=20241113")
    Flowable<BaseResponseVo> getBirthdayRewardStatus(@Field("data") String json);
    /**
     * The two /rmb_user/ paths, reward and receive, are independent calls.
     */
    @FormUrlEncoded
    @POST(value = "/rmb_user/reward?api_version=20241113")
    Flowable<BaseResponseVo> getRmbUserReward(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/rmb_user/receive?api_version=20241113")
    Flowable<BaseResponseVo> receiveRmbUser(@Field("data") String json);
    /**
     * /user/unbind_mobile pairs by path with /user/bind_mobile; each is its own request.
     */
    @FormUrlEncoded
    @POST(value = "/user/unbind_mobile?api_version=20241113")
    Flowable<BaseResponseVo> unbindMobile(@Field("data") String json);
    /**
     * Posts to /index/huge under the same form-field contract.
     */
    @FormUrlEncoded
    @POST(value = "/index/huge?api_version=20241113")
    Flowable<BaseResponseVo> getHugeIndex(@Field("data") String json);
    /**
     * Posts to /user/game_track under the same form-field contract.
     */
    @FormUrlEncoded
    @POST(value = "/user/game_track?api_version=20241113")
    Flowable<BaseResponseVo> getGameTrack(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/user_assets/rand_benefit?api_version=20241113")
    Flowable<BaseResponseVo> getRandBenefit(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/advert/active?api_version=20241113")
    Flowable<BaseResponseVo> getActiveAdvert(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/game/get_lsb_card?api_version=20241113")
    Flowable<BaseResponseVo> getLsbCard(@Field("data") String json);
    @Multipart
    @POST("/user/change_icon?api_version=20241113")
    Flowable<BaseResponseVo> changeIcon(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * The /refund/ paths are detail, refund and refund_games.
     */
    @FormUrlEncoded
    @POST(value = "/refund/detail?api_version=20241113")
    Flowable<BaseResponseVo> getRefundDetail(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/refund/refund?api_version=20241113")
    Flowable<BaseResponseVo> refund(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/refund/refund_games?api_version=20241113")
    Flowable<BaseResponseVo> refundGames(@Field("data") String json);
    /**
     * Posts to /monitor/launches under the same form-field contract.
     */
    @FormUrlEncoded
    @POST(value = "/monitor/launches?api_version=20241113")
    Flowable<BaseResponseVo> getMonitorLaunches(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud/update?api_version=20241113")
    Flowable<BaseResponseVo> updateCloud(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/update?api_version=20241113")
    Flowable<BaseResponseVo> updateVolcengineCloud(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/buyfaq?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineBuyFaq(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/payinfo?api_version=20241113")
    Flowable<BaseResponseVo> getVolcenginePayInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/pay?api_version=20241113")
    Flowable<BaseResponseVo> payVolcengineCloud(@Field("data") String json);
    /**
     * /cloud/screen and the other prefix's capture_screen have different last segments, so they do
     * not follow the paired naming of the other cloud paths.
     */
    @FormUrlEncoded
    @POST(value="/cloud/screen?api_version=20241113")
    Flowable<BaseResponseVo> getCloudScreen(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/capture_screen?api_version=20241113")
    Flowable<BaseResponseVo> captureVolcengineScreen(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/outof?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineOutOf(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud/gamelist?api_version=20241113")
    Flowable<BaseResponseVo> getCloudGameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/gamelist?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineGameList(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/cloud_volcengine/getkey?api_version=20241113")
    Flowable<BaseResponseVo> getVolcengineKey(@Field("data") String json);
    /**
     * /game/download_log and /download/err_log are separate paths.
     */
    @FormUrlEncoded
    @POST(value = "/game/download_log?api_version=20241113")
    Flowable<BaseResponseVo> getDownloadLog(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/index/config?api_version=20241113")
    Flowable<BaseResponseVo> getIndexConfig(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/member/index?api_version=20241113")
    Flowable<BaseResponseVo> getMemberIndex(@Field("data") String json);
    /**
     * /member/lottery_log and /member/lottery are separate requests.
     */
    @FormUrlEncoded
    @POST(value = "/member/lottery_log?api_version=20241113")
    Flowable<BaseResponseVo> getLotteryLog(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/lottery?api_version=20241113")
    Flowable<BaseResponseVo> drawLottery(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/card_info?api_version=20241113")
    Flowable<BaseResponseVo> getMemberCardInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/buy_card?api_version=20241113")
    Flowable<BaseResponseVo> buyMemberCard(@Field("data") String json);
    /**
     * Posts to /member/get_month_coupon, separate from /member/get_coupon.
     */
    @FormUrlEncoded
    @POST(value = "/member/get_month_coupon?api_version=20241113")
    Flowable<BaseResponseVo> getMonthCoupon(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/member/game_list?api_version=20241113")
    Flowable<BaseResponseVo> getMemberGameList(@Field("data") String json);
    /**
     * /user_assets/user_combine_stat and /user_assets/user_combine are separate requests.
     */
    @FormUrlEncoded
    @POST(value = "/user_assets/user_combine_stat?api_version=20241113")
    Flowable<BaseResponseVo> getUserCombineStat(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/user_assets/user_combine?api_version=20241113")
    Flowable<BaseResponseVo> getUserCombine(@Field("data") String json);
    /**
     * Posts to /user_assets/recharge_card_detail.
     */
    @FormUrlEncoded
    @POST(value= "/user_assets/recharge_card_detail?api_version=20241113")
    Flowable<BaseResponseVo> getRechargeCardDetail(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/download/err_log?api_version=20241113")
    Flowable<BaseResponseVo> reportDownloadError(@Field("data") String json);
    @FormUrlEncoded
    @POST(value = "/extend/app_float_icon?api_version=20241113")
    Flowable<BaseResponseVo> getAppFloatIcon(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/user/game_reserve?api_version=20241113")
    Flowable<BaseResponseVo> getUserGameReserve(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/customer/game_feedback_info?api_version=20241113")
    Flowable<BaseResponseVo> getGameFeedbackInfo(@Field("data") String json);
    /**
     * A multipart comment post. The JSON goes in the data part and each image part carries its own
     * name; an empty list sends the comment with no files.
     */
    @Multipart
    @POST(value= "/comment/add?api_version=20241113")
    Flowable<BaseResponseVo> addComment(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * Posts to /report/report_list, which is form-encoded, whereas /report/add is multipart.
     */
    @FormUrlEncoded
    @POST(value= "/report/report_list?api_version=20241113")
    Flowable<BaseResponseVo> getReportList(@Field("data") String json);
    /**
     * goods_add and goods_edit share the multipart shape, so image parts are built the same way
     * for both.
     */
    @Multipart
    @POST(value= "/trade/goods_add?api_version=20241113")
    Flowable<BaseResponseVo> addTradeGoods(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * Each /auth/ path (username_register, sms_login_or_register, one_key_login_or_register,
     * password_login, init_password) is a separate request with the same data field.
     */
    @FormUrlEncoded
    @POST(value= "/auth/username_register?api_version=20241113")
    Flowable<BaseResponseVo> registerByUsername(@Field("data") String json);
    @Multipart
    @POST(value= "/trade/goods_edit?api_version=20241113")
    Flowable<BaseResponseVo> editTradeGoods(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    @FormUrlEncoded
    @POST(value= "/auth/sms_login_or_register?api_version=20241113")
    Flowable<BaseResponseVo> loginOrRegisterBySms(@Field("data") String json);
    @Multipart
    @POST(value= "/customer/cloud_feedback_add?api_version=20241113")
    Flowable<BaseResponseVo> addCloudFeedback(@Part("data") RequestBody data, @Part List<MultipartBody.Part> imgs);
    /**
     * Returns Observable, unlike the other /auth/ methods, so it fits directly into Observable
     * chains.
     */
    @FormUrlEncoded
    @POST(value="/auth/auth_auto_login?api_version=20241113")
    Observable<BaseResponseVo> autoLogin(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/auth/one_key_login_or_register?api_version=20241113")
    Flowable<BaseResponseVo> oneKeyLoginOrRegister(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/auth/init_password?api_version=20241113")
    Flowable<BaseResponseVo> initPassword(@Field("data") String json);
    /**
     * Posts to /user/info, the single user profile read in this interface.
     */
    @FormUrlEncoded
    @POST(value= "/user/info?api_version=20241113")
    Flowable<BaseResponseVo> getUserInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/user/bind_mobile?api_version=20241113")
    Flowable<BaseResponseVo> bindMobile(@Field("data") String json);
    /**
     * /auth/modify_password and /user/modify_password are different paths, so the two methods are
     * not interchangeable.
     */
    @FormUrlEncoded
    @POST(value="/auth/modify_password?api_version=20241113")
    Flowable<BaseResponseVo> modifyPassword(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/user/modify_password?api_version=20241113")
    Flowable<BaseResponseVo> modifyUserPassword(@Field("data") String json);
    /**
     * /user/get_code and /auth/get_code are separate paths.
     */
    @FormUrlEncoded
    @POST(value="/user/get_code?api_version=20241113")
    Flowable<BaseResponseVo> getUserCode(@Field("data") String json);
    @FormUrlEncoded
    @POST(value="/auth/get_code?api_version=20241113")
    Flowable<BaseResponseVo> getAuthCode(@Field("data") String json);
    /**
     * Posts to /user/cert_add under the same form-field contract.
     */
    @FormUrlEncoded
    @POST(value= "/user/cert_add?api_version=20241113")
    Flowable<BaseResponseVo> addCert(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/user/change_nickname?api_version=20241113")
    Flowable<BaseResponseVo> changeNickname(@Field("data") String json);
    /**
     * The paths /user/can_destory and /user/destory must match the server's spelling exactly, so
     * the string literals stay as written even though the method names differ.
     */
    @FormUrlEncoded
    @POST(value= "/user/can_destory?api_version=20241113")
    Flowable<BaseResponseVo> canDestroyUser(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/user/destory?api_version=20241113")
    Flowable<BaseResponseVo> destroyUser(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/auth/password_login?api_version=20241113")
    Flowable<BaseResponseVo> loginByPassword(@Field("data") String json);
    /**
     * /user/invite_data and /user/invite_add are separate paths.
     */
    @FormUrlEncoded
    @POST(value= "/user/invite_data?api_version=20241113")
    Flowable<BaseResponseVo> getInviteData(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/user/invite_add?api_version=20241113")
    Flowable<BaseResponseVo> addInvite(@Field("data") String json);
    /**
     * /sign/info and /sign/into are separate paths, and both are separate from the /member/sign_
     * paths.
     */
    @FormUrlEncoded
    @POST(value= "/sign/info?api_version=20241113")
    Flowable<BaseResponseVo> getSignInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/sign/into?api_version=20241113")
    Flowable<BaseResponseVo> enterSign(@Field("data") String json);
    /**
     * Posts to /news/shut_down_list; this is the only /news/ path here.
     */
    @FormUrlEncoded
    @POST(value= "/news/shut_down_list?api_version=20241113")
    Flowable<BaseResponseVo> getShutDownList(@Field("data") String json);
    //*************转游 (no path in the first commit; the transfer rows' callers imply these)*************//
    @FormUrlEncoded
    @POST(value= "/transfer/game_list?api_version=20241113")
    Flowable<BaseResponseVo> getTransferGameList(@Field("data") String json);
    /**
     * The /transfer/ paths are game_list, game_info, apply and record_list, each a plain form
     * request.
     */
    @FormUrlEncoded
    @POST(value= "/transfer/game_info?api_version=20241113")
    Flowable<BaseResponseVo> getTransferGameInfo(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/transfer/apply?api_version=20241113")
    Flowable<BaseResponseVo> applyTransferReward(@Field("data") String json);
    @FormUrlEncoded
    @POST(value= "/transfer/record_list?api_version=20241113")
    Flowable<BaseResponseVo> getTransferRecordList(@Field("data") String json);
    //*************会员成长值 (no path in the first commit; UserVipCountListVo implies it)*************//
    @FormUrlEncoded
    @POST(value= "/member/vip_count_list?api_version=20241113")
    Flowable<BaseResponseVo> getVipCountList(@Field("data") String json);

}
