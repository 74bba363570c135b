/*
 * Adds page-navigation helpers to item holders. They route a jump through an AppJumpAction built
 * on the activity of the fragment captured when the holder view was created. When no fragment was
 * captured, both helpers do nothing and give no error.
 */
package com.quavizo.app.base.holder;

import android.content.Context;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.AppJumpAction;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

public abstract class BaseItemHolder<T, VH extends AbsHolder> extends AbsItemHolder<T, VH> {

    public BaseItemHolder(Context context) {
        super(context);
    }

    /**
     * 统一页面跳转
     *
     * @param openType  打开类型
     * @param jumpParam 携带参数
     */
    protected void jump(String openType, AppBaseJumpInfoBean.ParamBean jumpParam) {
        // The bean is built before the check, but it is only used when a fragment is present.
        AppJumpInfoBean jumpInfoBean = new AppJumpInfoBean(openType, jumpParam);
        if (null != fragment) {
            // The cast assumes the hosting activity is a BaseActivity; a detached fragment returns
            // a null activity here.
            BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
            final AppJumpAction appJumpAction = new AppJumpAction(baseActivity);
            appJumpAction.jump(jumpInfoBean);
        }
    }

    /**
     * 统一页面跳转
     *
     * @param jumpInfoBean 跳转实体
     */
    protected void jump(AppBaseJumpInfoBean jumpInfoBean) {
        if (null != fragment) {
            BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
            final AppJumpAction appJumpAction = new AppJumpAction(baseActivity);
            appJumpAction.jump(jumpInfoBean);
        }
    }


}
