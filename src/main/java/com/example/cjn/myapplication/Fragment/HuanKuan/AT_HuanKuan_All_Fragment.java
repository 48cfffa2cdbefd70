/*
 * Fetches a repayment trial for one loan, shows its interest, inpenalty and total amount, and
 * submits the payment after a verification code. initView reads the loan number and repayWay from
 * the arguments, requests the trial, and shows or hides the at_huankuan_all_faxi row. The trial
 * reply fills entry and the amount views, and it passes the principals to f_to_a while the page is
 * visible; lazyLoad resends them later. Tapping at_next opens a code dialog whose callbacks
 * request a code and submit payApply, both reading that same entry.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Entry.AT_HuanKuan_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public class AT_HuanKuan_All_Fragment extends BaseFragment {

    @BindView(R.id.at_huankuan_all_faxi)
    RelativeLayout at_huankuan_all_faxi;
    @BindView(R.id.at_all_interest)
    TextView at_all_interest;
    @BindView(R.id.at_all_inpenalty)
    TextView at_all_inpenalty;
    @BindView(R.id.at_all_totalAmount)
    TextView at_all_totalAmount;
    EdText_Dialog edText_dialog;
    /**
     * Both are set by initView from the arguments; the stored repayWay only decides whether
     * at_huankuan_all_faxi is shown, while the trial and payApply always send "clear".
     */
    String loanNo="";
    String repayWay="";
    /**
     * Holds the latest trial reply; Api_payApply, the dialog's code request and lazyLoad all read
     * its repayTrial, so they rely on a reply having arrived.
     */
    AT_HuanKuan_Entry entry = new AT_HuanKuan_Entry();

    /**
     * Receives the current and total principal from the trial. Both lazyLoad and a reply
     * while this page is shown call it without a null check, so it must be set first.
     */
    private F_TO_A f_to_a;
    public void setF_TO_A (F_TO_A f_to_a ){
        this.f_to_a=f_to_a;
    }
    public interface F_TO_A{
        void onf_to_a(String CurrentPrincipal, String TotalPrincipal);
    }

    public static AT_HuanKuan_All_Fragment newInstance(String loanNo,String repayWay) {
        AT_HuanKuan_All_Fragment fragment = new AT_HuanKuan_All_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo",loanNo);
        bundle.putSerializable("repayWay",repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        loanNo =bundle.getString("loanNo");
        repayWay=bundle.getString("repayWay");
        // Requests the trial with the literal "clear", not the stored repayWay, which is why
        // onResponse fills the amount views.
        Api_payTrial(loanNo,"clear");
        LogE.LogE("All initView");
        initall();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({ R.id.at_next})
    public void onclick(View v) {
        // Only at_next is bound to this method, so the switch has one case.
        switch (v.getId()) {
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }

    public void T_Dialog() {
        // A new dialog is built on every tap, and each one gets its own listener.
        edText_dialog = new EdText_Dialog(getActivity(), R.style.dialog_center);
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onNext(String s) {
                // The entered code is passed on as authCode; ""+s turns a null into the text
                // "null".
                Api_payApply(""+s);
            }

            @Override
            public void onTextSend() {
                // The phone comes from the trial reply, so a code can be requested only after
                // Api_payTrial has filled entry.
                Api_Code(""+entry.getData().getRepayTrial().getPhone());
            }

            @Override
            public void dismiss() {

            }
        });
    }

    public void Api_payApply(String authCode) {

        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        // The amount, loan number, total and period count all come from the stored trial, while
        // repayWay is fixed to "clear" to match the trial request.
        map.put("amount",entry.getData().getRepayTrial().getPrincipal()+"");
        map.put("authCode",authCode+"");
        map.put("authType","repay");
        map.put("loanNo",entry.getData().getRepayTrial().getLoanNo()+"");
        map.put("repayWay","clear");
        map.put("totalAmount",entry.getData().getRepayTrial().getTotalAmount()+"");
        map.put("periods",entry.getData().getRepayTrial().getPeriod()+"");
        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/payApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();
                // Any reply that reaches onResponse opens the AT_OK_Activity screen; the response
                // body is not read.
                AT_OK_Activity.newInstance(getActivity());
            }

            @Override
            public void Errordata(String errorData) {

                DismissLoadDialog();

            }
        });

    }

    public void Api_Code(String phone) {

        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        String key16 = Utils.getRandomValue();
        AESUtil.encrypt(phone, key16);
        map.put("key16", key16);
        // authType "repay" is the same value payApply sends with the code.
        map.put("authType", "repay");
        map.put("phone", phone + "");
        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();
            }

            @Override
            public void Errordata(String errorData) {

                DismissLoadDialog();
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_all;
    }


    public void initall (){

        // Only "overdue" and "period" change the row; any other value leaves the layout's own
        // visibility. repayWay must not be null, since equals is called on it.
        if (repayWay.equals("overdue")){
            at_huankuan_all_faxi.setVisibility(View.VISIBLE);
        }
        if (repayWay.equals("period")){
            at_huankuan_all_faxi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {
        // Resends the principals of the last trial, which covers a reply that came while the page
        // was hidden and so skipped f_to_a in onResponse.
        super.lazyLoad();
        LogE.LogE("all+lazyLoad");
        f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial().getTotalPrincipal());
    }

    public void Api_payTrial(String loanNo,String repayWay) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key16", Utils.getRandomValue());
        // The +"" turns a null loan number into the text "null" instead of putting null in the
        // map.
        map.put("loanNo", loanNo+"");
        map.put("repayWay", repayWay+"");
        OkhttpUtil.okHttpPost("https://www.lender.example/loanApi/repay/payTrial", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {

                DismissLoadDialog();
                Gson gson = new Gson();
                // entry is replaced before the views are filled, so the dialog callbacks and
                // lazyLoad see this newest trial.
                entry = gson.fromJson(response, AT_HuanKuan_Entry.class);
                // Here repayWay is the method parameter, the "clear" that initView asks for. The
                // header is told only while this page is the one shown.
                if (repayWay.equals("clear")){
                    // Each amount is shown as its value followed by a fixed suffix.
                    at_all_interest.setText(entry.getData().getRepayTrial().getInterest()+"元");
                    at_all_inpenalty.setText(entry.getData().getRepayTrial().getInpenalty()+"元");
                    at_all_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount()+"元");
                    if (getUserVisibleHint()) {
                        f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial().getTotalPrincipal());
                    }
                }
                if (repayWay.equals("period")){

                }

            }

            @Override
            public void Errordata(String errorData) {

                DismissLoadDialog();
            }
        });
    }


}
