package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game collection: its title, picture, description and games.
 */
public class GameCollectionVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String pic;
        private String description;
        private List<GameInfoVo> list;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getDescription() {
            return description;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}
