package com.quavizo.app.core.data.model.transfer;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * One transfer game: the game and its reward tiers for the user.
 */
public class TransferGameItemVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GameInfoVo gameinfo;
        private List<TransferRewardVo> reward_list;

        public GameInfoVo getGameinfo() {
            return gameinfo;
        }

        public List<TransferRewardVo> getReward_list() {
            return reward_list;
        }
    }

    /**
     * A reward tier: its point cost (c1), reward and requirement; rewark_able 1 when the user may
     * apply for it.
     */
    public static class TransferRewardVo {
        private int id;
        private int rewark_able;
        private int c1;
        private String c2_more;
        private String reward_content;
        private String ex_more;

        public int getId() {
            return id;
        }

        public int getRewark_able() {
            return rewark_able;
        }

        public int getC1() {
            return c1;
        }

        public String getC2_more() {
            return c2_more;
        }

        public String getReward_content() {
            return reward_content;
        }

        public String getEx_more() {
            return ex_more;
        }
    }
}
