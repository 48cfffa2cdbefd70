/*
 * Lists the user's loans for repayment, with pull-to-refresh. initView requests cashList and then
 * initall sets up the refresh header, list layout, adapter and item click. Each response replaces
 * at_my_jieKuan_entry and hands its loan list to the adapter. A tap opens the detail activity for
 * the loan number at that position, with "1" as the extra value. All three callbacks end the
 * refresh animation.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.myapplication.Adapter.HuanKuan.AT_My_JieKuan_HuanKuan_Adapter;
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

public class AT_My_JieKuan_HuanKuan_Fragment extends BaseFragment {
    /**
     * Takes no parameters; the bundle stays empty.
     */
    public static AT_My_JieKuan_HuanKuan_Fragment newInstance() {
        AT_My_JieKuan_HuanKuan_Fragment fragment = new AT_My_JieKuan_HuanKuan_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_huankuan_fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Api_cashList();
        initall();
        LogE.LogE("initView");
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("lazyLoad");
    }
    AT_My_JieKuan_HuanKuan_Adapter adapter;
    public void initall(){
        // The Material header with a Bezier wave is the pull-down indicator.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        // Load-more is off, so pull-down refresh is the only gesture, and it reloads the whole
        // list.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新时加载
                Api_cashList();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(linearLayoutManager);
        // The adapter is created once here. Later responses only swap its list through setmList.
        adapter=new AT_My_JieKuan_HuanKuan_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        //点击事件
        adapter.setonItemClick(new AT_My_JieKuan_HuanKuan_Adapter.onItemClick() {
            @Override
            public void onItemClick(int Position) {
                // The position indexes the list in at_my_jieKuan_entry, which is the same list the
                // last response gave the adapter.
                AT_My_JieKuan_XiangQing_Activity.newInstance(getActivity()
                ,at_my_jieKuan_entry.getData().getMyLoanList().get(Position).getLoanNo(),"1");
            }
        });

    }
    //用户还款列表
    AT_MY_JieKuan_Entry at_my_jieKuan_entry=new AT_MY_JieKuan_Entry();
    public void Api_cashList(){
        HashMap<String, String> map = new HashMap<>();
        // The request carries only a random key16, so the list depends on nothing passed in from
        // outside.
        map.put("key16",Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.loanservice.example/cashLoanApi/repay/cashList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                // Ending the refresh on every path stops the pull-down spinner even when the
                // request fails.
                smartRefreshLayout.finishRefresh();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                at_my_jieKuan_entry=gson.fromJson(response,AT_MY_JieKuan_Entry.class);
                // The adapter receives the new list, and then the refresh indicator is closed.
                adapter.setmList(at_my_jieKuan_entry.getData().getMyLoanList());
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

}
