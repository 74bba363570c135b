package com.quavizo.app.core.view.recycle;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.recycle.XhGameRecycleVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleItemVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.recycle.holder.XhRecycleListItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.recycle.RecycleViewModel;
import com.quavizo.app.newproject.R;

/**
 * Small-account recycling (小号回收): the user's small accounts by game with what each fetches; a
 * tapped account is recycled once confirmed and then shows in the records (回收记录). A login is
 * needed.
 */
public class XhRecycleMainFragment extends BaseListFragment<RecycleViewModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(XhGameRecycleVo.class, new XhRecycleListItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("小号回收");
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_xh_recycle_header, headerLayout, false);
        header.findViewById(R.id.tv_recycle_record).setOnClickListener(v -> startFragment(new XhRecycleRecordListFragment()));
        headerLayout.addView(header);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getRecycleXhList(new OnBaseCallback<XhRecycleListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(XhRecycleListVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                if (vo.getData() == null || vo.getData().isEmpty()) {
                    showData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                } else {
                    showData(vo.getData());
                }
            }
        });
    }

    /**
     * A small account was tapped: asks, then recycles it.
     */
    public void onXhAccountItemClick(XhGameRecycleVo game, XhRecycleItemVo account) {
        new AlertDialog.Builder(_mActivity)
                .setTitle("小号回收")
                .setMessage("回收《" + game.getGamename() + "》的小号" + account.getXh_showname() + "，获得" + account.getRecycle_gold() + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认回收", (dialog, which) -> recycle(game, account))
                .show();
    }

    private void recycle(XhGameRecycleVo game, XhRecycleItemVo account) {
        mViewModel.addRecycleRecord(game.getGameid(), account.getXh_id(), new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                ToastT.show(_mActivity, vo.isStateOK() ? "回收成功" : vo.getMsg());
                onRefresh();
            }
        });
    }
}
