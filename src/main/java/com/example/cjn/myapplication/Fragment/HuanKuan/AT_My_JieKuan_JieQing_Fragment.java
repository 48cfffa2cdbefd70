/*
 * Lists the user's settled loans. On creation and on every pull-to-refresh it posts to the
 * cashList endpoint, parses the JSON with Gson into an AT_MY_JieKuan_Entry, and hands that entry's
 * cleared-loan list to a RecyclerView adapter. The parsed entry is kept in a field, so a tapped
 * row's position can be mapped back to its loan number, which then opens the loan detail screen.
 * initView starts the first request and then wires the refresh layout, the list and the click
 * handler through initall.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.myapplication.Adapter.HuanKuan.AT_My_JieKuan_YiJieQing_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_MY_JieKuan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 已结清
 */

public class AT_My_JieKuan_JieQing_Fragment extends BaseFragment {
    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    AT_My_JieKuan_YiJieQing_Adapter adapter;
    /**
     * Starts as an empty entry and is replaced by each successful response. The click handler
     * reads rows from it by position, and these line up with the adapter because both hold the
     * same list object.
     */
    AT_MY_JieKuan_Entry at_my_jieKuan_entry = new AT_MY_JieKuan_Entry();

    /**
     * The arguments are an empty Bundle; nothing in this class reads from them.
     */
    public static AT_My_JieKuan_JieQing_Fragment newInstance() {
        AT_My_JieKuan_JieQing_Fragment fragment = new AT_My_JieKuan_JieQing_Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jieqing_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first load is requested here, and the refresh listener set up in initall repeats the
        // same request later.
        Api_cashList();
        initall();
        LogE.LogE("initView");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("lazyLoad");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            LogE.LogAllE("隐藏");
        }else {
            LogE.LogAllE("显示");
        }
    }

    public void initall() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        // Only pull-down refresh is enabled: the request carries no page parameter, so there is
        // nothing to load more.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Api_cashList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(manager);
        adapter = new AT_My_JieKuan_YiJieQing_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_My_JieKuan_YiJieQing_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                // Looks up the loan number at the tapped position in the current entry and opens
                // the detail activity with that number and the fixed flag "0".
                AT_My_JieKuan_XiangQing_Activity.newInstance(getActivity(), at_my_jieKuan_entry.getData().getMyLoanClearList().get(position).getLoanNo(), "0");
                LogE.LogE("点击事件" + at_my_jieKuan_entry.getData().getMyLoanClearList().get(position).getLoanNo());
            }
        });
    }


    public void Api_cashList() {
        HashMap<String, String> stringHashMap = new HashMap<String, String>();
        // Each call sends a single form field, key16, holding a fresh value from
        // Utils.getRandomValue().
        String random = Utils.getRandomValue();
        stringHashMap.put("key16", random);
        OkhttpUtil.okHttpPost("https://api.lender.example/cashLoanApi/repay/cashList", stringHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Every outcome (failure, success and error data) dismisses the loading dialog and
                // calls finishRefresh, so the refresh header stops spinning whatever the server
                // returns.
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // The field is replaced here rather than a local variable, which keeps the click
                // handler's lookups in step with what the adapter shows.
                at_my_jieKuan_entry = gson.fromJson(response, AT_MY_JieKuan_Entry.class);
                adapter.setmList(at_my_jieKuan_entry.getData().getMyLoanClearList());
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void Errordata(String ResponsesString) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }
        });

    }
}
