package com.quavizo.app.core.data.model.mainpage.boutique;

import com.quavizo.app.core.data.model.game.GameInfoVo;

/**
 * One game of the boutique row.
 */
public class BoutiqueGameVo extends GameInfoVo {
    private String label_name;
    private String game_label;

    public String getLabel_name() {
        return label_name;
    }

    public String getGame_label() {
        return game_label;
    }
}
