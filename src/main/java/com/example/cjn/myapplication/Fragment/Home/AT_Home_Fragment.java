/*
 * Drives the home tab: it loads the user's credit and loan state from the refresh endpoint and
 * switches three status panels to match. It also runs an image banner and a rotating text strip,
 * and routes taps to web pages, loan screens or the next verification step. When the user is not
 * logged in, the apply button either starts the one-key login SDK flow or opens the phone-number
 * login screen. A one-key result is parsed for a token and exchanged through passLogin, and the
 * returned profile is written to App.editor and Constant. at_home_entry is the shared state:
 * Api_refresh replaces it on each response and the click handler reads whatever it last stored.
 */
package com.example.cjn.myapplication.Fragment.Home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_Home_Entry;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.Beam_Xbanner;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.ConfigUtils;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.OnMultiClickUtils;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.TextSwitchView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Extends BaseFragment and overrides its layout, initView and lazyLoad hooks; mActivity,
 * gzh_dialog, ShowLoadDialog and DismissLoadDialog are inherited members used below.
 */
public class AT_Home_Fragment extends BaseFragment {


    //可用额度
    @BindView(R.id.at_home_2_usableAmount)
    TextView at_home_2_usableAmount;
    //利率
    @BindView(R.id.at_home_2_lilv)
    TextView at_home_2_lilv;
    //总额度
    @BindView(R.id.at_home_2_creditAmount)
    TextView at_home_2_creditAmount;

//轮播
    @BindView(R.id.at_home_lunbo)
    XBanner at_home_lunbo;
    //文字轮播图
    @BindView(R.id.at_home_textlunbo)
    TextSwitchView at_home_textlunbo;
    /**
     * Five fixed messages passed to the TextSwitchView in initAll, which shows them in turn; they
     * are not fetched from the server.
     */
    String[] mRes = {"北京用户赵**成功提现28,000元",
            "上海用户钱**成功提现44,000元",
            "云南用户孙**成功提现458,000元",
            "大理用户李**成功提现128,000元",
            "深圳用户周**成功提现243,000元"};
    //轮播图片
    List<Beam_Xbanner> imgesUrl = new ArrayList<>();

    /**
     * 初始化后为true
     * 首次onResume时置为false，避免重复刷新
     */
    public boolean onlyone = false;
      //额度状态     未申请或审批中
    @BindView(R.id.at_home_type1)
    RelativeLayout at_home_type1;
    //额度状态    有额度
    @BindView(R.id.at_home_type2)
    RelativeLayout at_home_type2;
    //额度状态3
    @BindView(R.id.at_home_type3)
    RelativeLayout at_home_type3;
    //刷新的布局
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout smartRefreshLayout;
    //首页滑动
    @BindView(R.id.at_home_sll)
    ScrollView at_home_sll;

    //是否有未还款
    @BindView(R.id.at_home_2_all_huankuan)
    RelativeLayout at_home_2_all_huankuan;
    /**
     * Hidden when isLoan is "40", where the white button is shown in its place.
     */
    @BindView(R.id.at_home_2_blue_btn)
    RelativeLayout at_home_2_blue_btn;
    @BindView(R.id.at_home_2_white_btn)
    RelativeLayout at_home_2_white_btn;


    /**
     * Replaced by the parsed passLogin response; its baseInfo goes to App.editor and its
     * certifyInfo decides Constant.realCertify.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();
    /**
     * 首页的bean
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    /**
     * Takes no arguments; all screen data arrives later through Api_refresh.
     */
    public static AT_Home_Fragment newInstance() {
        AT_Home_Fragment fragment = new AT_Home_Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogE.LogE("initView——Home_Fragment");

        // The same status bar setup is repeated in lazyLoad and onHiddenChanged, so the white bar
        // with dark icons is reapplied whenever the tab comes back into view.
        ImmersionBar.with(this)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)  //状态栏深色字体
                .fitsSystemWindows(true)  //为系统栏预留空间
                .statusBarColor(R.color.cffffff)
                .init();

        initAll();
    }

    /**
     * Starts the first refresh, then sets onlyone so that the onResume following view creation
     * does not refresh a second time.
     */
    public void initAll() {
        Api_refresh();
        onlyone = true;
        // Load-more is disabled, so only pull-down is active. Each pull calls Api_refresh, and
        // every one of its callbacks calls finishRefresh to stop the header.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogE.LogE("下拉刷新");
                Api_refresh();

            }
        });
        at_home_textlunbo.setResources(mRes);
        at_home_textlunbo.setTextStillTime(3000);
        // lunBo appends to imgesUrl without clearing it, so each call adds three more entries.
        lunBo();
    }


    /**
     * Builds three banner entries from fixed image URLs and hands them to XBanner with the
     * at_shop_lunbo2 page layout. The adapter then fills each page from imgesUrl by position.
     */
    public void lunBo() {
        Beam_Xbanner beam_xbanner = new Beam_Xbanner();
        beam_xbanner.setUrl("https://img.loanapp.example/shop/20201029/1603963668151.jpg");
        imgesUrl.add(beam_xbanner);
        Beam_Xbanner beam_xbanner2 = new Beam_Xbanner();
        beam_xbanner2.setUrl("https://img.loanapp.example/shop/20201029/1603963668425.jpg");
        imgesUrl.add(beam_xbanner2);
        Beam_Xbanner beam_xbanner3 = new Beam_Xbanner();
        beam_xbanner3.setUrl("https://img.loanapp.example/shop/20201029/1603963670657.jpg");
        imgesUrl.add(beam_xbanner3);
        at_home_lunbo.setBannerData(R.layout.at_shop_lunbo2, imgesUrl);
        at_home_lunbo.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.at_shop_lunbo2);
                // Resolves the URL through OkhttpUtil.realUrl, then center-crops it and rounds the
                // corners with radius 6 before loading it into the page's ImageView. The image is
                // picked by position in imgesUrl, not from the model argument.
                Glide.with(getActivity()).load(OkhttpUtil.realUrl(imgesUrl.get(position).getUrl()))
                        .transform(new CenterCrop(), new GlideRoundTransform(mActivity, 6))
                        .into(imageView);
            }
        });
        at_home_lunbo.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });
    }


    /**
     * Only reapplies the status bar style when BaseFragment's lazy load runs; no data is fetched
     * here.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogE.LogE("Home_lazyLoad");
        ImmersionBar.with(this)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true, 0.2f)  //状态栏深色字体
                .fitsSystemWindows(true)  //为系统栏预留空间
                .statusBarColor(R.color.cffffff)
                .init();

    }

    /**
     * Single ButterKnife handler for seven view ids. The loan and apply branches read
     * at_home_entry, which holds the most recent refresh response.
     */
    @OnClick({R.id.at_home_2_all_huankuan, R.id.at_home_hkweb, R.id.at_home_jkweb, R.id.at_home_tpue_btn_1, R.id.at_title_right_img,R.id.at_home_2_btn_loan,R.id.at_home_left})
    public void onclick(View view) {
        switch (view.getId()) {
            //全部还款
            case R.id.at_home_2_all_huankuan:
                AT_My_JieKuan_Activity.newInstance(getActivity());
                break;
            case R.id.at_home_2_btn_loan:
                // Passes the usable amount from the last refresh to the borrowing screen.
                AT_JieKuan_Activity.newInstance(getActivity(),at_home_entry.getData().getCreditInfo().getUsableAmount());
                break;
            case R.id.at_home_left:
                // The three web entries open the in-app web activity, each with a fixed URL and
                // page title.
                AT_Web_Activity.newInstance(getActivity(), "https://www.loanapp.example/otherpage/#/pages/index/index", "什么是时尖圈儿");
                break;
            //还款指南
            case R.id.at_home_hkweb:
                AT_Web_Activity.newInstance(getActivity(), "https://www.loanapp.example/otherpage/#/pages/index/reimbursement", "还款指南");
                break;
            //借款指南
            case R.id.at_home_jkweb:
                AT_Web_Activity.newInstance(getActivity(), "https://www.loanapp.example/otherpage/#/pages/index/borrowing", "借款指南");
                break;
            case R.id.at_title_right_img:
                gzh_dialog.show();
                break;
            case R.id.at_home_tpue_btn_1:
                // U_Login.Initent_Login decides whether the user counts as logged in. Only then
                // are credit and verification state checked; otherwise a login path is chosen
                // below.
                if (U_Login.Initent_Login(getActivity())) {

                    // Credit status "in" stops the verification flow with a toast. Any other
                    // status goes on to pick the next verification step.
                    if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("in")) {
                        AT_Toast.AT_Toast("额度审批中，请稍后");
                    } else {
                        // Each check that passes overwrites home_type, so the last "11" in the
                        // order real, face, bank card, contact decides the step. Example: real and
                        // face "11", bank card and contact "00" gives 2, which opens the bank card
                        // page. A value of 4 matches no branch below, so nothing opens.
                        int home_type = 0;
                        if (at_home_entry.getData().getCertifyInfo().getRealCertify().equals("11")) {
                            home_type = 1;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getFaceCertify().equals("11")) {
                            home_type = 2;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getBankcardCertify().equals("11")) {
                            home_type = 3;
                        }
                        if (at_home_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                            home_type = 4;
                        }


                        /**
                         * 0  未实名认证
                         * 1  未人脸认证
                         * 2  未绑卡
                         * 3  未填写联系信息
                         * 4  全部完成
                         */

                        if (home_type == 0) {
                            //跳转到实名认证
                            LogE.LogE("跳转实名认证");
                            AT_PhotoID_Activity.newInstance(getActivity());
                        }
                        if (home_type == 1) {
                            //跳转到人脸认证
                            LogE.LogE("跳转人脸认证");
                            AT_FaceID_Activity.newInstance(getActivity());
                        }
                        if (home_type == 2) {
                            //跳转到绑卡页面
                            LogE.LogE("跳转绑卡页面");
                            AT_BangKa_Activity.newInstance(getActivity());
                        }
                        if (home_type == 3) {
                            //跳转到联系信息页面
                            LogE.LogE("跳转联系信息");
                            AT_Message_Activity.newInstance(getActivity());
                        }
                    }

                } else {
                    // With Constant.SYcode equal to 1022 the one-key login is tried; any other
                    // value goes straight to the phone-number login screen.
                    if (Constant.SYcode == 1022) {
                        // Only when OnMultiClickUtils.isMultiClickClick returns true is the
                        // loading dialog shown, the auth page themed through
                        // ConfigUtils.getCJSConfig with "0", and the page opened. Otherwise the
                        // tap is ignored.
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getIntance(), "0"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(getActivity());
                        }
                    } else {
                        AT_Longin_Activity.newInstance(getActivity());
                    }
                }
                break;
        }
    }

    /**
     * Opens the one-key auth page with two listeners. The first reports whether the page opened
     * and dismisses the loading dialog either way. The second reports the user's login attempt
     * and, on success, hands the token on. The activity argument is captured by the second
     * listener for startResultActivity.
     */
    private void openLoginActivity(Activity activity) {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                /**
                 * 拉起授权页状态回调
                 * 拉起授权页成功为1000，失败时改用手机号登录
                 */
                if (1000 == code) {
                    DismissLoadDialog();
                    LogE.LogE("拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    DismissLoadDialog();
                    AT_Longin_Activity.newInstance(getActivity());
                    LogE.LogE("拉起授权页失败： _code==" + code + "   _result==" + result);
                }

            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                /**
                 * code = 1011 为用户点击授权页返回，不执行登录流程
                 * 其余情况执行登录流程
                 */
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回： _code==" + code + "   _result==" + result);
                    return;
                } else if (1000 == code) {
                    LogE.LogE("用户点击登录获取token成功AAA： _code==" + code);
                    LogE.LogE("用户点击登录获取token成功BBB： _code==" + code);
                } else {
                    LogE.LogE("用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    // The result holds no token: the phone-number login takes over.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    AT_Longin_Activity.newInstance(getActivity());
                    return;
                }

                // Only code 1000 reaches here, so startResultActivity() receives the token JSON.
                long current = System.currentTimeMillis();

                // activity is the one passed into openLoginActivity, captured by this anonymous
                // listener.
                startResultActivity(activity, code, result, current);
            }
        });
    }


    /**
     * Logs, parses result and forwards its token to Api_passLogin. The user is not logged in until
     * that request's onResponse has run.
     */
    private void startResultActivity(Activity activity, int loginMethod, String result, long currentTime) {

        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回");
        Gson gson = new Gson();
        // result is parsed as JSON carrying the one-key token. That token is then exchanged for a
        // login through passLogin.
        One_Token_Entry one_token_entry = gson.fromJson(result, One_Token_Entry.class);

        Api_passLogin(activity,one_token_entry.getToken());

    }

    /**
     * Posts the one-key token to passLogin along with a fresh key16, the channel from
     * Utils.getFlavor, and fixed "android" source and device values. onFailure and Errordata both
     * close the auth page and fall back to the phone-number login screen, while onResponse stores
     * the profile and closes the auth page.
     */
    public void Api_passLogin(Activity activity,String token ) {
        HashMap<String, String> infoMap = new HashMap<>();
        // A new random key16 is generated for every request, the same as in Api_refresh.
        infoMap.put("key16", Utils.getRandomValue());
        infoMap.put("phoneChannelCode", Utils.getFlavor(activity));
        infoMap.put("registerSource", "android");
        infoMap.put("deviceCode", "android");
        infoMap.put("token",token);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/customer/passLogin", infoMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                AT_Longin_Activity.newInstance(getActivity());
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                at_login_entry = gson.fromJson(response, AT_Login_Entry.class);
                // Each value is prefixed with "", so a null field is stored as the text "null"
                // rather than as null.
                App.editor.putString("face", "" + at_login_entry.getData().getBaseInfo().getFace());
                App.editor.putString("phone", "" + at_login_entry.getData().getBaseInfo().getPhone());
                App.editor.putString("idCard", "" + at_login_entry.getData().getBaseInfo().getIdCard());
                App.editor.putString("nickName", "" + at_login_entry.getData().getBaseInfo().getNickName());
                App.editor.putString("accessToken", "" + at_login_entry.getData().getBaseInfo().getAccessToken());
                App.editor.putString("custName", "" + at_login_entry.getData().getBaseInfo().getCustName());
                // All six profile values are committed together before the login flag is set to 1.
                App.editor.commit();
                Constant.isLogin = 1;

                // registerSource is copied without the "" prefix, so a null value stays null here.
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                // realCertify becomes "11" only when all four certify flags are "11". Any other
                // mix, for example three "11" and contact "00", gives "00".
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }
                // Clears the SDK loading state, closes the auth page, then removes all SDK
                // listeners, in that order, once the profile has been saved.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            }

            @Override
            public void Errordata(String error) {
                OneKeyLoginManager.getInstance().finishAuthActivity();
                AT_Longin_Activity.newInstance(getActivity());
            }
        });
    }

    /**
     * Posts only a random key16; the response replaces at_home_entry and decides which panel is
     * visible. Every callback ends the pull-to-refresh animation, and onFailure also dismisses the
     * load dialog.
     */
    public void Api_refresh() {

        HashMap<String, String> infoMap = new HashMap<>();
        infoMap.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/customer/refresh", infoMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                smartRefreshLayout.finishRefresh();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // finishRefresh is called before parsing, so the header stops before the views are
                // updated.
                smartRefreshLayout.finishRefresh();
                Gson gson = new Gson();
                at_home_entry = gson.fromJson(response, AT_Home_Entry.class);
                // Statuses "init" and "in" both show panel type1 and hide the others. "common"
                // fills in the amounts and then picks panels by isLoan. Any other status leaves
                // visibility as it was.
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("init")) {
                    //未申请信用
                    at_home_type1.setVisibility(View.VISIBLE);
                    at_home_type2.setVisibility(View.GONE);
                    at_home_type3.setVisibility(View.GONE);
                }
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("in")) {
                    //信用审批中
                    at_home_type1.setVisibility(View.VISIBLE);
                    at_home_type2.setVisibility(View.GONE);
                    at_home_type3.setVisibility(View.GONE);
                }
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")) {
                    //可用借款额度
                    at_home_2_usableAmount.setText("" + at_home_entry.getData().getCreditInfo().getUsableAmount());
                    // Usable amount is shown bare, while the total amount is wrapped in fixed
                    // prefix and suffix text.
                    at_home_2_creditAmount.setText("总额度" + at_home_entry.getData().getCreditInfo().getCreditAmount() + "元");
                    // A rate of "0" or "0.0000" clears the rate label. Any other string is shown
                    // through Html.fromHtml after fixed label text, in white with a percent sign;
                    // for example "0.05" appears as 0.05%. The comparison is on strings, so "0.00"
                    // would still be displayed.
                    if (at_home_entry.getData().getCreditInfo().getRate().equals("0") || at_home_entry.getData().getCreditInfo().getRate().equals("0.0000")) {

                        at_home_2_lilv.setText("");
                    } else {
                        LogE.LogE("" + at_home_entry.getData().getCreditInfo().getRate());
                        at_home_2_lilv.setText(Html.fromHtml(",日利率" + "<font color='#ffffff'>" + at_home_entry.getData().getCreditInfo().getRate() + "%<small>"));
                    }

                    // isLoan "10" shows panel type2 without the repay-all row. "40" shows type2
                    // with the repay-all row and swaps the blue button for the white one. Other
                    // isLoan values keep the previous panel state.
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("10")) {
                        //没有还款,跳到额度页面
                        at_home_type1.setVisibility(View.GONE);
                        at_home_type2.setVisibility(View.VISIBLE);
                        at_home_type3.setVisibility(View.GONE);
                        at_home_2_all_huankuan.setVisibility(View.GONE);
                    }
                    if (at_home_entry.getData().getLoanInfo().getIsLoan().equals("40")) {
                        //有还款,跳到待还款页面
                        at_home_type1.setVisibility(View.GONE);
                        at_home_type2.setVisibility(View.VISIBLE);
                        at_home_type3.setVisibility(View.GONE);
                        at_home_2_all_huankuan.setVisibility(View.VISIBLE);
                        at_home_2_white_btn.setVisibility(View.VISIBLE);
                        at_home_2_blue_btn.setVisibility(View.GONE);
                        at_home_entry.getData().getLoanInfo().getGrantStatus().equals("G2");
                    }
                }


            }

            @Override
            public void Errordata(String error) {
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The first resume after initAll only clears onlyone, because initAll has already started a
     * refresh. Every later resume calls autoRefresh, which runs the pull listener and so
     * Api_refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (onlyone) {
            onlyone = false;
            LogE.LogE("Home----NOonResume");
        } else {
            LogE.LogE("Home----onResume");
            smartRefreshLayout.autoRefresh();
        }
        LogE.LogE("Home_Fragment----onResume");
    }

    /**
     * Showing the fragment refreshes data and reapplies the status bar style; hiding it only logs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogE.LogE("隐藏——Home_Fragment");

        } else {
            LogE.LogE("显示——Home_Fragment");
            // autoRefresh is used rather than calling Api_refresh directly, so the header animates
            // and the same pull listener runs.
            smartRefreshLayout.autoRefresh();
            //设置状态栏颜色
            ImmersionBar.with(this)
                    .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                    .statusBarDarkFont(true, 0.2f)  //状态栏深色字体
                    .fitsSystemWindows(true)  //为系统栏预留空间
                    .statusBarColor(R.color.cffffff)
                    .init();
        }
    }
}
