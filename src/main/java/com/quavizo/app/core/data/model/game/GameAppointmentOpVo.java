package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The result of reserving a game or cancelling a reservation.
 */
public class GameAppointmentOpVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String op;
        private String share_url;

        public String getOp() {
            return op;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
