/*
 * Shows one list of currency records for the type passed in the "type" argument;
 * CurrencyMainFragment creates it with 1 and 2. The whole list comes from a single request with no
 * paging, so load-more is turned off and each load clears and refills the rows. Loads start from
 * the refresh, reload and state-refresh hooks rather than from initView. A fixed header view sits
 * above the rows. The state event key is shared by every instance, and the tag, taken from the
 * type, tells the instances apart.
 */
package com.quavizo.app.core.view.currency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.config.Constants;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.view.currency.holder.CurrencyItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.newproject.R;

/**
 * @describe 游币列表
 */
public class CurrencyListFragment extends BaseListFragment<UserViewModel> {

    public static CurrencyListFragment newInstanceWithType(int type) {
        CurrencyListFragment fragment = new CurrencyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read from the "type" argument, or 0 without arguments; it is passed to the row holder and
     * the request, and it is used as the state tag.
     */
    private int type;

    @Override
    public Object getStateEventKey() {
        return Constants.EVENT_KEY_CURRENCY_LIST_STATE;
    }

    @Override
    protected String getStateEventTag() {
        // For example, the first tab of CurrencyMainFragment gets the tag "1" and the second gets
        // "2".
        return String.valueOf(type);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .bind(CurrencyListVo.DataBean.class, new CurrencyItemHolder(_mActivity,type))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The type is read first, so the steps after it see the argument value rather than 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        super.initView(savedInstanceState);
        // The whole list arrives in one response, so there is no next page to load.
        setLoadingMoreEnabled(false);

        addHeaderView();

    }

    private void addHeaderView() {
        // The header is inflated without a parent, so full-width, wrap-height layout params are
        // set on it by hand.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_currency_header_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        addListHeaderView(headerView);
    }

    @Override
    public void onRefresh() {
        // Refresh, reload and state refresh all fetch the full list again.
        super.onRefresh();
        loadCurrencyList();
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadCurrencyList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadCurrencyList();
    }

    public void loadCurrencyList() {
        if (null == mViewModel) {
            return;
        }
        mViewModel.getCurrencyList(type, new OnBaseCallback<CurrencyListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Only the indicators are stopped here; the rows are left to onSuccess.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(CurrencyListVo vo) {
                if (null != vo) {
                    if (vo.isStateOK()) {
                        // Clearing first makes a reload replace the rows; a null or empty list
                        // leaves only the placeholder row.
                        clearData();
                        if (null != vo.getData() && !vo.getData().isEmpty()) {
                            addAllData(vo.getData());
                        } else {
                            addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                    } else {
                        // The clear happens only in the OK branch, so a failed response keeps the
                        // old rows and shows its message.
                        ToastT.show(_mActivity, vo.getMsg());
                    }
                }
            }
        });
    }
}
