/*
 * Shows a repayment trial for one loan and submits the repayment after SMS code entry. newInstance
 * puts the loan number and repay mode into the arguments, and initView reads them back, starts the
 * payTrial request and sets the fine row's visibility by mode. The trial response replaces the
 * shared entry field. lazyLoad, the code dialog (for the phone) and Api_payApply (for amount, loan
 * number, total and periods) all read from that field. The host must register F_TO_A through
 * setF_TO_A before the trial response arrives or lazyLoad runs, since both call it directly.
 */
package com.example.cjn.myapplication.Fragment.HuanKuan;

import android.annotation.SuppressLint;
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

public class AT_HuanKuan_One_Fragment extends BaseFragment {
    /**
     * Host callback that receives the current and total principal from the trial result, both as
     * strings.
     */
    public interface F_TO_A{
        void onf_to_a(String currentPrincipal,String totalPrincipal);
    }
    /**
     * Set by setF_TO_A. It is invoked from lazyLoad and from the trial response in both repay
     * modes.
     */
    private F_TO_A f_to_a;
    @Override
    protected int getLayoutResource() {
        return R.layout.at_huankuan_one;
    }
    public void setF_TO_A(F_TO_A f_TO_A){
        this.f_to_a=f_TO_A;
    }
    /**
     * Both values travel in the argument bundle, so they come back when the framework re-creates
     * the fragment. initView reads them with getString.
     */
    public static AT_HuanKuan_One_Fragment newInstance(String loanNo,String repayWay) {
        AT_HuanKuan_One_Fragment fragment = new AT_HuanKuan_One_Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanNo",loanNo);
        bundle.putSerializable("repayWay",repayWay);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.at_one_totalAmount)
    TextView at_one_totalAmount;
    @BindView(R.id.at_one_interest)
    TextView at_one_interest;
    @BindView(R.id.at_one_inpenalty)
    TextView at_one_inpenalty;
    @BindView(R.id.at_huankuan_one_faxi)
    RelativeLayout at_huankuan_one_faxi;

    /**
     * Start as empty strings and are overwritten from the arguments in initView.
     */
    String loanNo="";
    String repayWay="";
    /**
     * Starts as an empty entry, and each trial response replaces the whole object. Later reads in
     * lazyLoad, T_Dialog and Api_payApply see whichever response arrived last.
     */
    AT_HuanKuan_Entry entry=new AT_HuanKuan_Entry();
    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("One+initView");
        loanNo = getArguments().getString("loanNo");
        repayWay = getArguments().getString("repayWay");
        // The request is asynchronous, so the visibility changes below run first. The response
        // then fills the amount views later.
        Api_payTrial(loanNo,repayWay);
        // A repayWay other than "overdue" or "period" leaves the fine row at its layout default.
        // The trial response then writes no amounts.
        if(repayWay.equals("overdue")){
            at_huankuan_one_faxi.setVisibility(View.VISIBLE);
        }
        // In "period" mode the fine row is hidden and the interest text is cleared. The trial
        // response fills only the total in this mode.
        if(repayWay.equals("period")){
            at_huankuan_one_faxi.setVisibility(View.GONE);
            at_one_interest.setText("");
        }
    }
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("One+lazyLoad");
        // Sends the host the same two principals the trial response sends, taken from whatever
        // entry currently holds.
        f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial()
        .getTotalPrincipal());
    }

    //点击事件
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.at_next)
    public void onclick(View view){
        // Only at_next is routed here by the binding, so the switch has a single case.
        switch (view.getId()){
            case R.id.at_next:
                T_Dialog();
                break;
        }
    }
    EdText_Dialog edText_dialog;
    public void T_Dialog(){
        // Each tap builds a new dialog, and the field keeps only the most recent one.
        edText_dialog = new EdText_Dialog(getActivity(), R.style.dialog_center);
        edText_dialog.show();
        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
            @Override
            public void onTextSend() {
                // The phone comes from the trial result. The empty-string concatenation turns a
                // null phone into the text "null".
                Api_Code(""+entry.getData().getRepayTrial().getPhone());
            }
            @Override
            public void onNext(String msg) {
                // The text typed into the dialog becomes the authCode for the repayment request.
                Api_payApply(""+msg);
            }
            @Override
            public void dismiss() {

            }
        });
    }
    /**
     * Builds the repayment request mostly from the last trial result, with a fresh random key16
     * for each call. Only a successful response leads anywhere, by opening AT_OK_Activity.
     * Failures just close the loading dialog.
     */
    public void Api_payApply(String authCode){
        ShowLoadDialog();
        HashMap<String,String> map =new HashMap<>();
          map.put("key16",Utils.getRandomValue());
          //amount和totalAmount不一样
          map.put("amount",entry.getData().getRepayTrial().getPrincipal()+"");
          map.put("authCode",authCode+"");
          map.put("authType","repay");
          // The loan number is taken from the trial response, not from the loanNo argument field.
          map.put("loanNo",entry.getData().getRepayTrial().getLoanNo()+"");
          // repayWay comes from the field set in initView.
          map.put("repayWay",repayWay+"");
          map.put("totalAmount",entry.getData().getRepayTrial().getTotalAmount()+"");
          map.put("periods",entry.getData().getRepayTrial().getPeriod()+"");
          OkhttpUtil.okHttpPost("https://api.loanservice.example/cashLoanApi/repay/payApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                AT_OK_Activity.newInstance(getActivity());
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }
    //验证码
    public void Api_Code(String phone){
        ShowLoadDialog();
        HashMap<String,String> map =new HashMap<>();
        String randomValue = Utils.getRandomValue();
        AESUtil.encrypt(phone,randomValue);
        map.put("key16",randomValue);
        map.put("authType","repay");
        map.put("phone",""+phone);
        OkhttpUtil.okHttpPost("https://api.loanservice.example/cashLoanApi/public/authCode", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }
            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }

    //试算
    public void Api_payTrial(String loanNo,String repayWay){
        HashMap<String,String> map =new HashMap<>();
        map.put("key16",Utils.getRandomValue());
        map.put("loanNo",loanNo+"");
        map.put("repayWay",repayWay+"");
        OkhttpUtil.okHttpPost("https://api.loanservice.example/cashLoanApi/repay/payTrial", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson=new Gson();
                // Replaces the shared entry, so later clicks and lazyLoad use this response.
                entry=gson.fromJson(response,AT_HuanKuan_Entry.class);
                // Overdue mode writes the three amounts with a "元" suffix, period mode the total;
                // both notify the host.
                if(repayWay.equals("overdue")){
                    at_one_interest.setText(entry.getData().getRepayTrial().getInterest()+"元");
                    at_one_inpenalty.setText(entry.getData().getRepayTrial().getInpenalty()+"元");
                    at_one_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount()+"元");
                    f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial()
                            .getTotalPrincipal());
                }
                if(repayWay.equals("period")){
                    // In period mode only the total is written. Interest was cleared in initView,
                    // and the fine row is hidden.
                    at_one_totalAmount.setText(entry.getData().getRepayTrial().getTotalAmount()+"元");
                    f_to_a.onf_to_a(entry.getData().getRepayTrial().getCurrentPrincipal(),entry.getData().getRepayTrial()
                            .getTotalPrincipal());
                }
            }

            @Override
            public void Errordata(String message) {
                DismissLoadDialog();
            }
        });
    }
}
