/*
 * Loads the repayment plan of one loan from the server, shows its periods in a list and answers
 * two questions about the loaded plan for the screen that holds it. newInstance stores the loanNo
 * in the arguments. initView reads it back, starts the request and builds the list. A reply with
 * code "0000" later replaces entry and feeds the adapter. IS_YuQi and IS_Day read entry, so they
 * reflect a real plan only after such a reply; API_All repeats the request for the same loanNo.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Adapter.HuanKuan.AT_HuanKuanJinDu_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_HuanKuanJinDu_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Shows the repayment plan of one loan, identified by the loanNo passed in the arguments, and
 * tells the detail screen whether a period is overdue and whether today is the repay day.
 */
public class AT_My_JieKuan_JinDu_Fragment extends BaseFragment {

    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    AT_HuanKuanJinDu_Adapter adapter;
    String loanNo = "";
    /**
     * Starts as an empty entry and is replaced by each successful reply; IS_YuQi and IS_Day read
     * whatever plan it holds at the time.
     */
    AT_HuanKuanJinDu_Entry entry = new AT_HuanKuanJinDu_Entry();

    public static AT_My_JieKuan_JinDu_Fragment newInstance(String loanNo) {
        AT_My_JieKuan_JinDu_Fragment fragment = new AT_My_JieKuan_JinDu_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo", loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jindu_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        loanNo = bundle.getString("loanNo");
        // The request starts before initall creates the adapter. This works because CallBackUtil
        // posts the reply to the main thread's queue, so onResponse runs only after initView has
        // returned.
        Api_planList(loanNo);
        initall();
    }

    /**
     * Reloads the plan for the same loanNo.
     */
    public void API_All() {
        Api_planList(loanNo);
    }

    public void initall() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(ms);
        adapter = new AT_HuanKuanJinDu_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_HuanKuanJinDu_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * "1" when a period of the loaded plan is overdue (repayStatus "20"), else "0".
     */
    public String IS_YuQi() {
        List<AT_HuanKuanJinDu_Entry.DataBean.PlanListBean> list = entry.getData().getPlanList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Stops at the first overdue period, so a plan with several overdue periods still
                // gives "1".
                if ("20".equals(list.get(i).getRepayStatus())) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * True when the current period's repay day is today.
     */
    public boolean IS_Day() {
        List<AT_HuanKuanJinDu_Entry.DataBean.PlanListBean> list = entry.getData().getPlanList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Only the first period with isCurrent == 1 is compared, and false is returned
                // when none has it. The test is plain string equality, so it holds only when
                // Utils.dataTime() and repayTime use the same text format.
                if (list.get(i).getIsCurrent() == 1) {
                    return Utils.dataTime().equals(list.get(i).getRepayTime());
                }
            }
        }
        return false;
    }

    //还款计划
    public void Api_planList(String loanNo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", loanNo);
        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/planList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failures and error replies only close the loading dialog; the previous entry and
                // list stay as they were.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Replaces the whole entry, so IS_YuQi and IS_Day see the new plan from here on;
                // the adapter gets the plan list itself.
                entry = gson.fromJson(response, AT_HuanKuanJinDu_Entry.class);
                adapter.setmList(entry.getData().getPlanList());
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });
    }
}
