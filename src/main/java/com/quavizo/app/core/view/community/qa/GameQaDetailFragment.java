package com.quavizo.app.core.view.community.qa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.qa.QaAnswerListVo;
import com.quavizo.app.core.data.model.community.qa.QaDetailVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.community.qa.holder.QaAnswerItemHolder;
import com.quavizo.app.core.vm.community.qa.QaViewModel;
import com.quavizo.app.newproject.R;

/**
 * A game question (argument {@code qid}) above its answers.
 */
public class GameQaDetailFragment extends BaseListFragment<QaViewModel> {

    private int qid;

    public static GameQaDetailFragment newInstance(int qid) {
        GameQaDetailFragment fragment = new GameQaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qid", qid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "问答详情";
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(QaAnswerListVo.DataBean.class, new QaAnswerItemHolder(_mActivity))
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
        if (getArguments() != null) {
            qid = getArguments().getInt("qid");
        }
        super.initView(savedInstanceState);
        LayoutInflater.from(_mActivity).inflate(R.layout.layout_qa_detail_header, headerLayout, true);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        if (mViewModel == null) {
            return;
        }
        mViewModel.requestQaDetail(qid, 0, 0, new OnBaseCallback<QaDetailVo>() {
            @Override
            public void onSuccess(QaDetailVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    ((TextView) findViewById(R.id.tv_qa_game)).setText(vo.getData().getGamename());
                    ((TextView) findViewById(R.id.tv_qa_nickname)).setText(vo.getData().getNickname() + " 提问");
                    ((TextView) findViewById(R.id.tv_qa_content)).setText(vo.getData().getContent());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
        mViewModel.requestQaAnswers(qid, new OnBaseCallback<QaAnswerListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(QaAnswerListVo vo) {
                if (vo.isStateOK() && vo.getData() != null) {
                    showData(vo.getData());
                } else {
                    ToastT.show(_mActivity, vo.getMsg());
                }
            }
        });
    }
}
