/*
 * Runs a loan application screen. It pre-fills the amount passed in when the screen is started and
 * fetches the customer's bank cards to show the first card number. The user picks a term from a
 * fixed local list, and a purpose and a repayment method from server dictionaries; each dictionary
 * call refills two index-aligned lists of labels and codes before its picker opens. Applying posts
 * the amount, the term in months and the chosen codes, then opens a code-entry dialog wired to the
 * returned phone and application number; confirming opens a result screen. A trial call posts the
 * same terms without purpose and shows the returned repayment schedule in a bottom sheet, and
 * every request shows the loading dialog first and hides it in each of its three callbacks.
 */
package com.example.cjn.myapplication.Activity.JieKuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Adapter.AT_Dialog_JiHua_Adapter;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Dialog_JiHua_Entry;
import com.example.cjn.myapplication.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.myapplication.Entry.AT_JieKuan_OK_Entry;
import com.example.cjn.myapplication.Entry.AT_Type_ZhiYe_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.BottomDialog;
import com.example.cjn.myapplication.View.EdText_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AT_JieKuan_Activity extends BaseActivity {


    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_jiekuan_money)
    EditText at_jiekuan_money;
    @BindView(R.id.at_jiekuan_zhanghu)
    TextView at_jiekuan_zhanghu;
    @BindView(R.id.at_jiekuan_huantv)
    TextView at_jiekuan_huantv;
    @BindView(R.id.at_jiekuan_buytv)
    TextView at_jiekuan_buytv;
    @BindView(R.id.at_jiekuan_timetv)
    TextView at_jiekuan_timetv;
    /**
     * Amount read from the launching intent and copied into the amount field; requests read the
     * field, so a user edit wins over this value.
     */
    public String at_home_money = "";

    /**
     * Replaced by the parsed reply of each bank card request.
     */
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();
    AT_Type_ZhiYe_Entry at_type_zhiYe_entry = new AT_Type_ZhiYe_Entry();
    /**
     * Shared by all three pickers: each opening builds a new picker and overwrites this reference.
     */
    public OptionsPickerView zhiYe_Picker;
    /**
     * Code (not label) of the chosen repayment method; stays empty until a choice is made, and is
     * then sent as an empty string.
     */
    public String repayMethod = "";
    /**
     * Code of the chosen loan purpose, set only by the purpose picker; empty until chosen.
     */
    public String loanPurpose = "";
    /**
     * Labels of the current dictionary; index i here pairs with index i in code, and the pickers
     * rely on that alignment.
     */
    public ArrayList<String> zhiye = new ArrayList<>();
    AT_Dialog_JiHua_Adapter adapter;

    /**
     * Picker title, set by Api_dictionary before its picker is built; a type other than the two
     * known ones keeps the previous title.
     */
    String tittle = "";
    BottomDialog bottomDialog;
    public ArrayList<String> code = new ArrayList<>();

    /**
     * Starts this screen with the amount stored under "at_home_money"; initView reads that key
     * back from the intent extras, so the screen expects to be started with this extra.
     */
    public static void newInstance(Context context, String at_home_money) {
        Bundle bundle = new Bundle();
        bundle.putString("at_home_money", at_home_money);
        Intent intent = new Intent(context, AT_JieKuan_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff).init();
        at_title_tv.setText("借款");
        // getExtras must be non-null here; if the key is absent getString returns null and the
        // next line shows the text "null", since null + "" in Java gives "null".
        at_home_money = getIntent().getExtras().getString("at_home_money");
        at_jiekuan_money.setText(at_home_money + "");
        // The card request runs in the background while the term list below is filled
        // synchronously.
        Api_bankCard();
        applyDeadline();
    }


    /**
     * Term labels for the term picker; Api_apply and Api_trial turn the exact chosen label back
     * into a month count.
     */
    private ArrayList<String> time = new ArrayList<>();

    @OnClick({R.id.at_title_back, R.id.atjiekuan_time_ll, R.id.atjiekuan_buy_ll, R.id.atjiekuan_huan_ll,
            R.id.atjiekuan_jihua_ll, R.id.at_main_huankuan})
    public void onclick(View view) {
        // The term row opens a picker over the local list with no request; the purpose and method
        // rows fetch their dictionary on every tap before a picker appears.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.atjiekuan_time_ll:
                zhiye_picView();
                break;
            case R.id.at_main_huankuan:
                Api_apply();
                break;
            case R.id.atjiekuan_huan_ll:
                Api_dictionary("repaymentType");
                break;
            case R.id.atjiekuan_buy_ll:
                Api_dictionary("purposeType");
                break;
            case R.id.atjiekuan_jihua_ll:
                Api_trial();
                break;
        }
    }


    /********************************************
     * 功能描述: 客户银行卡
     ********************************************/
    public void Api_bankCard() {
        // Loading dialog stays up until one of the three callbacks below dismisses it.
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // A fresh random value is generated for each request and sent under "key16".
        String privateKey = Utils.getRandomValue();
        map.put("key16", privateKey);
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/customer/bankCard", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // Shows the number of the first card in the response, if there is one.
                        at_jieKuan_ka_entry = gson.fromJson(response, AT_JieKuan_Ka_Entry.class);
                        // Assumes the reply's data and card list are present; with an empty list
                        // the account text is left as the layout set it.
                        if (!at_jieKuan_ka_entry.getData().getBankCards().isEmpty()) {
                            at_jiekuan_zhanghu.setText(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankcardNo() +
                                    "");
                        }

                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }


    /********************************************
     * 功能描述: 字典项
     * <p/>
     * 参    数: type - 字典项类型
     ********************************************/
    public void Api_dictionary(final String type) {

        if (type.equals("purposeType")) {
            tittle = "选择借款用途";
        }
        if (type.equals("repaymentType")) {
            tittle = "选择还款方式";

        }
        // Both lists are cleared before the request so reopening a picker does not append the same
        // entries twice.
        zhiye.clear();
        code.clear();
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String privateKey = Utils.getRandomValue();
        map.put("key16", privateKey);
        map.put("type", type + "");
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/public/dictionary", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        at_type_zhiYe_entry = gson.fromJson(response, AT_Type_ZhiYe_Entry.class);
                        // Each entry's value and code are appended at the same index, keeping the
                        // two lists aligned for the picker.
                        for (int i = 0; i < at_type_zhiYe_entry.getData().getDictList().size(); i++) {
                            zhiye.add(at_type_zhiYe_entry.getData().getDictList().get(i).getValue());
                            code.add(at_type_zhiYe_entry.getData().getDictList().get(i).getCode());
                        }


                        // The picker is opened only from the response, after both lists are
                        // filled.
                        zhiye_picView(type);
                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }

    /**
     * Builds a picker over the dictionary labels; the selected index options1 reads both lists,
     * e.g. choosing index 1 for purposeType shows zhiye.get(1) and stores code.get(1) in
     * loanPurpose, while repaymentType updates the method text and repayMethod instead.
     */
    public void zhiye_picView(final String type) {
        zhiYe_Picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type.equals("purposeType")) {
                    at_jiekuan_buytv.setText(zhiye.get(options1).toString() + "");
                    loanPurpose = code.get(options1).toString();
                }
                if (type.equals("repaymentType")) {
                    at_jiekuan_huantv.setText(zhiye.get(options1).toString() + "");
                    repayMethod = code.get(options1).toString();

                }
            }
        }).setTitleText(tittle).setContentTextSize(20).build();
        zhiYe_Picker.setPicker(zhiye);
        zhiYe_Picker.show();

    }


    /**
     * Term picker over the local list; it only sets the label text, and the month count is derived
     * from that text when a request is built.
     */
    public void zhiye_picView() {
        zhiYe_Picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                at_jiekuan_timetv.setText(time.get(options1) + "");
            }
        }).setTitleText("选择借款期限").setContentTextSize(20).build();
        zhiYe_Picker.setPicker(time);
        zhiYe_Picker.show();
    }

    /**
     * Month count as a string, e.g. "6个月" becomes "6"; if the label matches none of the three, it
     * keeps its previous value, which is empty before any match.
     */
    public String applyDeadline = "";

    /**
     * Only initView calls this, so each label appears once in time.
     */
    public void applyDeadline() {
        time.add("3个月");
        time.add("6个月");
        time.add("12个月");
    }

    EdText_Dialog edText_dialog;
    AT_JieKuan_OK_Entry at_jieKuan_ok_entry = new AT_JieKuan_OK_Entry();

    /********************************************
     * 功能描述: 借款申请
     ********************************************/
    public void Api_apply() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String privateKey = Utils.getRandomValue();
        // The three checks map the chosen label to months; with no term chosen none match and
        // applyDeadline stays as it was.
        if (at_jiekuan_timetv.getText().toString().trim().equals("3个月")) {
            applyDeadline = "3";
        }
        if (at_jiekuan_timetv.getText().toString().trim().equals("6个月")) {
            applyDeadline = "6";
        }
        if (at_jiekuan_timetv.getText().toString().trim().equals("12个月")) {
            applyDeadline = "12";
        }
        map.put("key16", privateKey);
        // Amount comes from the editable field, trimmed.
        map.put("applyAmount", at_jiekuan_money.getText().toString().trim() + "");//借款金额
        map.put("applyDeadline", applyDeadline + "");//借款期限（月）
        map.put("loanPurpose", loanPurpose + "");//借款用途
        map.put("repayMethod", repayMethod + "");//还款方式
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/cashloan/apply", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // Kept in a field because the dialog listener reads the phone and
                        // application number later, when the user acts.
                        at_jieKuan_ok_entry = gson.fromJson(response, AT_JieKuan_OK_Entry.class);
                        // A new dialog is created for each successful apply; the field lets
                        // Api_confirm close it afterwards.
                        edText_dialog = new EdText_Dialog(AT_JieKuan_Activity.this, R.style.dialog_center);
                        edText_dialog.show();
                        edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
                            @Override
                            public void onTextSend() {
                                // Sending a code targets the phone number returned by the apply
                                // reply.
                                Api_Code(at_jieKuan_ok_entry.getData().getPhone());
                            }

                            @Override
                            public void onNext(String s) {
                                // s is the code the user entered, paired with the application
                                // number from the apply reply.
                                Api_confirm(at_jieKuan_ok_entry.getData().getApplyNo(), s);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });

                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }


    /********************************************
     * 功能描述: 发送验证码
     ********************************************/
    public void Api_Code(String phone) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String privateKey = Utils.getRandomValue();
        AESUtil.encrypt(phone, privateKey);
        map.put("key16", privateKey);
        // Same authType as Api_confirm sends, so the code requested here is the one checked there.
        map.put("authType", "loan");
        map.put("phone", phone + "");
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/public/authCode", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is not parsed; it only ends the loading state.
                        DismissLoadDialog();
                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }


    /********************************************
     * 功能描述: 借款确认
     ********************************************/
    public void Api_confirm(String applyNo, String authCode) {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        String privateKey = Utils.getRandomValue();
        map.put("key16", privateKey);
        map.put("authType", "loan");
        map.put("applyNo", applyNo + "");
        map.put("authCode", authCode + "");
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/cashloan/confirm", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        // The result screen opens, then the code dialog set in Api_apply is closed
                        // and released; this callback is reached only through that dialog's
                        // onNext.
                        AT_OK_Activity.newInstance(AT_JieKuan_Activity.this);
                        edText_dialog.dismiss();
                        edText_dialog = null;
                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }

    /**
     * Last trial reply; HKJH_Dialog reads the repayment schedule from this field, which Api_trial
     * assigns just before calling it.
     */
    AT_Dialog_JiHua_Entry entry = new AT_Dialog_JiHua_Entry();

    /********************************************
     * 功能描述: 还款计划
     ********************************************/
    public void HKJH_Dialog(final AT_Dialog_JiHua_Entry at_dialog_jiHua_entry) {

        // Inflates the bottom sheet layout and fills its list with the schedule rows from entry.
        View view = View.inflate(this, R.layout.bottomdialog_liebiao, null);
        RecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        TextView textView = view.findViewById(R.id.at_dia_text);
        ImageView imageView = view.findViewById(R.id.at_dia_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AT_Dialog_JiHua_Adapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setmList(entry.getData().getLoanInfo().getRepaymentScheduleList());

        adapter.setonItemClick(new AT_Dialog_JiHua_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // A new sheet is built on each trial; outside touches do not close it.
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();
    }

    /********************************************
     * 功能描述: 借款试算
     ********************************************/
    public void Api_trial() {
        // Same label-to-month mapping as in Api_apply, so both requests send the same term.
        ShowLoadDialog();
        if (at_jiekuan_timetv.getText().toString().trim().equals("3个月")) {
            applyDeadline = "3";
        }
        if (at_jiekuan_timetv.getText().toString().trim().equals("6个月")) {
            applyDeadline = "6";
        }
        if (at_jiekuan_timetv.getText().toString().trim().equals("12个月")) {
            applyDeadline = "12";
        }
        HashMap<String, String> map = new HashMap<>();
        String privateKey = Utils.getRandomValue();
        map.put("key16", privateKey);
        map.put("applyAmount", at_jiekuan_money.getText().toString().trim() + "");
        map.put("applyDeadline", applyDeadline + "");
        // Unlike Api_apply, no purpose is sent for the trial.
        map.put("repayMethod", repayMethod + "");
        OkhttpUtil.okHttpPost("https://api.lending.example/cashLoanApi/cashloan/trial", map, new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        DismissLoadDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        DismissLoadDialog();
                        Gson gson = new Gson();
                        // entry is replaced before the sheet is shown, so the sheet lists this
                        // reply's schedule.
                        entry = gson.fromJson(response, AT_Dialog_JiHua_Entry.class);
                        HKJH_Dialog(entry);

                    }

                    @Override
                    public void Errordata(String result) {
                        DismissLoadDialog();
                    }
                });
    }
}
