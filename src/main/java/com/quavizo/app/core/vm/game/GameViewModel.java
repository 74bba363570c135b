package com.quavizo.app.core.vm.game;

import android.app.Application;

import com.quavizo.app.core.data.repository.game.GameRepository;
import com.quavizo.app.core.inner.OnNetWorkListener;
import com.quavizo.app.core.vm.BaseViewModel;

import java.util.Map;

/**
 * Game lists, reservations and coupons.
 */
public class GameViewModel extends BaseViewModel<GameRepository> {

    public GameViewModel(Application application) {
        super(application);
    }

    public void getUserReserveList(int page, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getUserReserveList(page, onNetWorkListener);
        }
    }

    public void gameAppointment(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.gameAppointment(gameid, onNetWorkListener);
        }
    }

    public void getGameRankingList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameRankingList(params, onNetWorkListener);
        }
    }

    public void getGameInfo(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameInfo(gameid, onNetWorkListener);
        }
    }

    public void getGameActivity(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameActivity(gameid, onNetWorkListener);
        }
    }

    public void getGameNewsList(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameNewsList(gameid, onNetWorkListener);
        }
    }

    public void getTryGameInfo(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getTryGameInfo(gameid, onNetWorkListener);
        }
    }

    public void getCommentList(int gameid, int page, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCommentList(gameid, page, onNetWorkListener);
        }
    }

    public void getCommentInfo(int cid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCommentInfo(cid, onNetWorkListener);
        }
    }

    public void likeComment(int cid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.likeComment(cid, onNetWorkListener);
        }
    }

    public void likeReply(int rid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.likeReply(rid, onNetWorkListener);
        }
    }

    public void replyComment(int cid, String content, int toUid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.replyComment(cid, content, toUid, onNetWorkListener);
        }
    }

    public void getGameCouponListData(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameCouponListData(gameid, onNetWorkListener);
        }
    }

    public void getGameCoupon(int couponId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGameCoupon(couponId, onNetWorkListener);
        }
    }

    public void getRechargeCard(int cardId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getRechargeCard(cardId, onNetWorkListener);
        }
    }

    public void getGiftList(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getGiftList(gameid, onNetWorkListener);
        }
    }

    public void getCardInfo(int gameid, String cardId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCardInfo(gameid, cardId, onNetWorkListener);
        }
    }

    public void getExchangeCardInfo(int gameid, int cardId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getExchangeCardInfo(gameid, cardId, onNetWorkListener);
        }
    }

    public void getNewestGameList(Map<String, String> params, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getNewestGameList(params, onNetWorkListener);
        }
    }

    public void getNewGameAppointmentList(int page, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getNewGameAppointmentList(page, onNetWorkListener);
        }
    }

    public void getNewGameStartingList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getNewGameStartingList(onNetWorkListener);
        }
    }

    public void getNewGameTopList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getNewGameTopList(onNetWorkListener);
        }
    }

    public void gameSelectionList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.gameSelectionList(onNetWorkListener);
        }
    }

    public void gameH5List(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.gameH5List(onNetWorkListener);
        }
    }

    public void getServerList(int gameid, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getServerList(gameid, onNetWorkListener);
        }
    }

    public void reportList(OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.reportList(onNetWorkListener);
        }
    }

    public void getCollectionGameList(int containerId, OnNetWorkListener onNetWorkListener) {
        if (mRepository != null) {
            mRepository.getCollectionGameList(containerId, onNetWorkListener);
        }
    }
}
