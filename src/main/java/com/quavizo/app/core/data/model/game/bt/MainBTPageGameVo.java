package com.quavizo.app.core.data.model.game.bt;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * A titled block of games shown in pages ({@code rowSize} games a page).
 */
public class MainBTPageGameVo {
    private String mainTitle;
    private int rowSize;
    private List<GameInfoVo> gameInfoVoList;
    private boolean load;
    /** The page last shown. */
    public int pageIndex;

    public String getMainTitle() {
        return mainTitle;
    }

    public int getRowSize() {
        return rowSize;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
