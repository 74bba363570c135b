package com.quavizo.app.core.data.model.new_game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;

import java.util.List;

/**
 * One page of the coming games open for reservation.
 */
public class NewGameAppointmentListVo extends BaseVo {
    private List<GameAppointmentVo> data;

    public List<GameAppointmentVo> getData() {
        return data;
    }
}
