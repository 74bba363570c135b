package com.quavizo.app.core.data.model.tryplay;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game's try-play task ({@code /trial/info}): its task id and the most points it pays; by task
 * id also whether the user joined it and its tasks with their rewards.
 */
public class TryGameItemVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private int total;
        private int gameid;
        private String gamename;
        private String gameicon;
        private int is_join;
        private List<TaskBean> task_list;

        public int getTid() {
            return tid;
        }

        public int getTotal() {
            return total;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public int getIs_join() {
            return is_join;
        }

        public List<TaskBean> getTask_list() {
            return task_list;
        }

    }

    /**
     * One task of a trial: what to do, the points it pays and whether the user has claimed them
     * (is_get 1).
     */
    public static class TaskBean {
        private int id;
        private String title;
        private int integral;
        private int is_get;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIs_get() {
            return is_get;
        }
    }
}
