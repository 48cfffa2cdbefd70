/*
 * Shows the repayment records of one loan in a list. newInstance stores the loan number in the
 * arguments, and initView reads it back, starts the record request and then builds the list and
 * its adapter. Each reply replaces entry and hands its record list to the adapter. API_All lets a
 * caller repeat the request for the same loan.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.cjn.myapplication.Adapter.HuanKuan.AT_HuanKuanJiLu_Adapter;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_HuakKuanJiLu_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuanJiLu_Fragment extends BaseFragment{

    @BindView(R.id.at_my_jiekuan_huankuan_recy)
    RecyclerView at_my_jiekuan_huankuan_recy;
    AT_HuanKuanJiLu_Adapter adapter;
    String loanNo="";
    AT_HuakKuanJiLu_Entry entry = new AT_HuakKuanJiLu_Entry();

    public static AT_HuanKuanJiLu_Fragment newInstance (String loanNo){
        AT_HuanKuanJiLu_Fragment fragment = new AT_HuanKuanJiLu_Fragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read with getString in initView; this works because the
        // stored object is a String.
        bundle.putSerializable("loanNo",loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        loanNo =bundle.getString("loanNo");
        // The request starts before initall creates adapter, and onResponse writes to adapter, so
        // the reply must be handled after initall has returned.
        Api_recordList(loanNo);
        initall();
    }

    public void API_All (){
        Api_recordList(loanNo);
    }

    public void initall (){
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        at_my_jiekuan_huankuan_recy.setLayoutManager(ms);
        adapter = new AT_HuanKuanJiLu_Adapter(getActivity());
        at_my_jiekuan_huankuan_recy.setAdapter(adapter);
        adapter.setonItemClick(new AT_HuanKuanJiLu_Adapter.onItemClick() {

            @Override
            public void onItemClick(int position) {

            }
        });
    }

    public void Api_recordList(String loanNo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        map.put("loanNo", loanNo);
        // All three outcomes call DismissLoadDialog; only a successful reply changes the list.
        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/recordList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();
                Gson gson = new Gson();
                // Each reply replaces entry as a whole before its record list goes to the adapter.
                entry = gson.fromJson(response, AT_HuakKuanJiLu_Entry.class);
                adapter.setmList(entry.getData().getRepayRecordList());

            }

            @Override
            public void Errordata(String errorData) {

                DismissLoadDialog();
            }
        });
    }

    /**
     * The layout must contain at_my_jiekuan_huankuan_recy, which the binding treats as required.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.at_my_jiekuan_jindu_fragment;
    }

}
