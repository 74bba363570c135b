package com.quavizo.app.core.view.kefu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.kefu.CustomerInfoVo;
import com.quavizo.app.core.data.model.kefu.CustomerQuestionListVo;
import com.quavizo.app.core.data.model.kefu.CustomerQuestionVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.kefu.holder.KefuQuestionItemHolder;
import com.quavizo.app.core.vm.kefu.KefuViewModel;
import com.quavizo.app.newproject.R;

/**
 * The customer service centre: the service's contact details above its common questions; a tapped
 * question shows its answer.
 */
public class NewKefuCenterFragment extends BaseListFragment<KefuViewModel> {

    @Override
    protected String getTitle() {
        return "客服中心";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(CustomerQuestionVo.DataBean.class, new KefuQuestionItemHolder(_mActivity))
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
        LayoutInflater.from(_mActivity).inflate(R.layout.layout_kefu_center_header, headerLayout, true);
        setOnItemClickListener((view, position, data) -> showAnswer(((CustomerQuestionVo.DataBean) data).getId()));
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.getCustomerInfo(new OnBaseCallback<CustomerInfoVo>() {
            @Override
            public void onSuccess(CustomerInfoVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    ((TextView) findViewById(R.id.tv_kefu_qq)).setText("客服QQ：" + vo.getData().getQq());
                    ((TextView) findViewById(R.id.tv_kefu_tel)).setText("客服电话：" + vo.getData().getTel());
                    ((TextView) findViewById(R.id.tv_kefu_time)).setText("服务时间：" + vo.getData().getWork_time());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
        mViewModel.getQuestionList(new OnBaseCallback<CustomerQuestionListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(CustomerQuestionListVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    showData(vo.getData());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }

    /**
     * Shows the answer to question {@code id} in a dialog.
     */
    private void showAnswer(int id) {
        mViewModel.getQuestion(id, new OnBaseCallback<CustomerQuestionVo>() {
            @Override
            public void onSuccess(CustomerQuestionVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    new AlertDialog.Builder(_mActivity)
                            .setTitle(vo.getData().getTitle())
                            .setMessage(vo.getData().getContent())
                            .setPositiveButton("知道了", null)
                            .show();
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }
}
