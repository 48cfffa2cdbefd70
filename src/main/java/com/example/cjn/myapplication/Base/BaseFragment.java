package com.example.cjn.myapplication.Base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutResource(), binds the views, builds gzh_dialog and
 * calls initView(). lazyLoad() runs each time the fragment becomes visible to the user, never
 * before its view exists: in a pager through setUserVisibleHint(true); a fragment whose hint is
 * already true when its view is made (the first page, or one outside a pager) gets it once the
 * layout pass that made the view is over, so what it sets on the screen is laid out.
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity;
    //公众号弹框
    public Dialog gzh_dialog;

    private Dialog loadDialog;
    private Unbinder unbinder;
    private boolean isViewCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        gzh_dialog = BaseActivity.GZH_Dialog(mActivity);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            view.post(this::lazyLoad);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    protected void lazyLoad() {
    }

    public void ShowLoadDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = BaseActivity.LoadDialog(mActivity);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void DismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        DismissLoadDialog();
        if (gzh_dialog != null && gzh_dialog.isShowing()) {
            gzh_dialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
