package com.quavizo.app.core.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.inner.OnBaseCallback;
import com.quavizo.app.core.tool.ToastT;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.newproject.R;

/**
 * Real-name certification, which buying asks for when the user has none: the real name and ID
 * number go to the backend, then the user is read afresh and the page closes.
 */
public class CertificationFragment extends BaseFragment<UserViewModel> {

    public static CertificationFragment newInstance() {
        CertificationFragment fragment = new CertificationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("实名认证");
        findViewById(R.id.btn_cert_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String realName = ((EditText) findViewById(R.id.et_real_name)).getText().toString().trim();
        String idCard = ((EditText) findViewById(R.id.et_id_card)).getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            ToastT.show(_mActivity, "请输入真实姓名和身份证号");
            return;
        }
        mViewModel.addCert(realName, idCard, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (!vo.isStateOK()) {
                    ToastT.show(_mActivity, vo.getMsg());
                    return;
                }
                mViewModel.refreshUserDataWithNotification(new OnBaseCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo user) {
                        pop();
                    }
                });
            }
        });
    }
}
