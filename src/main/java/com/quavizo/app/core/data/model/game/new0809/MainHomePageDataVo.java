package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The home page: a list of sections, each drawn by the holder its {@code render_type} names.
 */
public class MainHomePageDataVo extends BaseVo {

    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    /** One section. */
    public static class DateBean {
        private String render_type;
        private String title;
        private String title_color;
        private String title_icon;
        private String sub_title;
        private String sub_title_color;
        private String description;
        private List<ImageDataBean> data;
        private List<AdditoionalDataBean> additional_data;
        private ContainerDataBean container;

        public String getRender_type() {
            return render_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getTitle_icon() {
            return title_icon;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getSub_title_color() {
            return sub_title_color;
        }

        public String getDescription() {
            return description;
        }

        public List<ImageDataBean> getData() {
            return data;
        }

        public List<AdditoionalDataBean> getAdditional_data() {
            return additional_data;
        }

        public ContainerDataBean getContainer() {
            return container;
        }
    }

    /** One item of a section: a game, a picture or a menu entry, with where a tap leads. */
    public static class ImageDataBean extends GameInfoVo {
        private String icon;
        private String pic;
        private String label;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private List<GameInfoVo> items;
        private float built_in_discount;
        private boolean labelSelect;

        public String getIcon() {
            return icon;
        }

        public String getPic() {
            return pic;
        }

        public String getLabel() {
            return label;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public List<GameInfoVo> getItems() {
            return items;
        }

        public float getBuilt_in_discount() {
            return built_in_discount;
        }

        public boolean isLabelSelect() {
            return labelSelect;
        }

        public void setLabelSelect(boolean labelSelect) {
            this.labelSelect = labelSelect;
        }
    }

    /** An extra entry of a section (a menu button or a "more" link). */
    public static class AdditoionalDataBean {
        private String title;
        private String title_color;
        private String icon;
        private String bg_color;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getIcon() {
            return icon;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }
    }

    /** A game collection a section points at. */
    public static class ContainerDataBean {
        private int id;
        private String pic;
        private List<ImageDataBean> list;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public List<ImageDataBean> getList() {
            return list;
        }
    }
}
