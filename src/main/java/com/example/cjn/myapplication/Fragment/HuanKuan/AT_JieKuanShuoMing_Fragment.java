/*
 * Shows the details of one loan. newInstance stores the loan number, and initView reads it and
 * posts it to the repay/details endpoint. The response is parsed into entry, and its
 * loanDetailsJson fills the fourteen bound TextViews. API_All reruns the same request with the
 * stored loan number.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_JieKuan_ShuoMing_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_JieKuanShuoMing_Fragment extends BaseFragment {
    /**
     * The loan number travels in the argument bundle and is read back with getString in initView.
     */
    public static AT_JieKuanShuoMing_Fragment newInstance(String loanNo) {
        AT_JieKuanShuoMing_Fragment fragment = new AT_JieKuanShuoMing_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo",loanNo);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.at_jksm_loanamount)
    TextView at_jksm_loanamount;
    @BindView(R.id.at_jksm_bankcardno)
    TextView at_jksm_bankcardno;
    @BindView(R.id.at_jksm_dayrate)
    TextView at_jksm_dayrate;
    @BindView(R.id.at_jksm_grantdate)
    TextView at_jksm_grantdate;
    @BindView(R.id.at_jksm_interestdate)
    TextView at_jksm_interestdate;
    @BindView(R.id.at_jksm_lastdate)
    TextView at_jksm_lastdate;
    @BindView(R.id.at_jksm_day)
    TextView at_jksm_day;
    @BindView(R.id.at_jksm_loandeadline)
    TextView at_jksm_loandeadline;
    @BindView(R.id.at_jksm_loanpurpose)
    TextView at_jksm_loanpurpose;
    @BindView(R.id.at_jksm_repaymethod)
    TextView at_jksm_repaymethod;
    @BindView(R.id.at_jksm_bankcardno1)
    TextView at_jksm_bankcardno1;
    @BindView(R.id.at_jksm_custname)
    TextView at_jksm_custname;
    @BindView(R.id.at_jksm_idcard)
    TextView at_jksm_idcard;
    @BindView(R.id.at_jksm_bank)
    TextView at_jksm_bank;

    @Override
    protected int getLayoutResource() {
        return R.layout.at_jiekuanshuoming_fragment;
    }
    String loanNo="";
    /**
     * Replaced wholesale by each details response.
     */
    AT_JieKuan_ShuoMing_Entry entry=new AT_JieKuan_ShuoMing_Entry();
    @Override
    protected void initView(Bundle savedInstanceState) {
        loanNo = getArguments().getString("loanNo");
        // The request is sent before initall runs, and the views are filled later from the
        // asynchronous response.
        Api_details(loanNo);
        initall();
    }
    /**
     * Refreshes by reusing the loanNo field set in initView, so callers need not pass it again.
     */
    public void API_All(){
        Api_details(loanNo);
    }
    /**
     * Has no body. initView calls it after starting the request.
     */
    public void initall(){

    }
    //借款说明
    public void Api_details(String loanNo){
        HashMap<String, String> map = new HashMap<>();
        map.put("key16",Utils.getRandomValue());
        // Put without the empty-string concatenation used elsewhere, so a null loanNo is stored as
        // a null map value.
        map.put("loanNo",loanNo);
        OkhttpUtil.okHttpPost("https://api.loanservice.example/cashLoanApi/repay/details", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                entry=gson.fromJson(response,AT_JieKuan_ShuoMing_Entry.class);
                // Only the loan amount gets the "元" suffix. The other fields are concatenated with
                // "", so a null field shows as the text "null".
                at_jksm_loanamount.setText(entry.getData().getLoanDetailsJson().getLoanAmount()+"元");
                at_jksm_bankcardno.setText(entry.getData().getLoanDetailsJson().getBankcardNo()+"");
                at_jksm_dayrate.setText(entry.getData().getLoanDetailsJson().getDayRate()+"");
                at_jksm_grantdate.setText(entry.getData().getLoanDetailsJson().getGrantDate()+"");
                at_jksm_interestdate.setText(entry.getData().getLoanDetailsJson().getInterestDate()+"");
                at_jksm_lastdate.setText(entry.getData().getLoanDetailsJson().getLastDate()+"");
                at_jksm_day.setText(entry.getData().getLoanDetailsJson().getDay()+"");
                at_jksm_loandeadline.setText(entry.getData().getLoanDetailsJson().getLoanDeadline()+"");
                at_jksm_loanpurpose.setText(entry.getData().getLoanDetailsJson().getLoanPurpose()+"");
                at_jksm_repaymethod.setText(entry.getData().getLoanDetailsJson().getRepayMethod()+"");
                // The grant card number goes to bankcardno1, a separate view from bankcardno
                // above.
                at_jksm_bankcardno1.setText(entry.getData().getLoanDetailsJson().getGrantBankcardNo()+"");
                at_jksm_custname.setText(entry.getData().getLoanDetailsJson().getCustName()+"");
                at_jksm_idcard.setText(entry.getData().getLoanDetailsJson().getIdCard()+"");
                at_jksm_bank.setText(entry.getData().getLoanDetailsJson().getBank()+"");
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }
}
