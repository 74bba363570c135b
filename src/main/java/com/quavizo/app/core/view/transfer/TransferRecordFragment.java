package com.quavizo.app.core.view.transfer;

import android.os.Bundle;
import android.widget.TextView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.newproject.R;

/**
 * One transfer application, opened from its record: the game it was for and its number.
 */
public class TransferRecordFragment extends BaseFragment {

    public static TransferRecordFragment newInstance(int applyId, String gamename) {
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("apply_id", applyId);
        bundle.putString("gamename", gamename);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("转游申请");
        TextView text = (TextView) findViewById(R.id.tv_apply_info);
        text.setText(getArguments().getString("gamename") + "\n申请编号：" + getArguments().getInt("apply_id"));
    }
}
