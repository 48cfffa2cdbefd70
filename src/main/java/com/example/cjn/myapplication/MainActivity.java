/*
 * Hosts the app's three-tab shell (home, shop, my) and picks the visible tab from the stored
 * firstMenu setting and shared flags in Constant. onCreate calls Shua_Main to choose the tab, then
 * upAPK to show the update prompt the first time it runs. onStart reruns Shua_Main only when
 * Constant.Mian is 1. Tapping the my tab while logged out starts one-key login: openLoginActivity
 * opens the SDK auth page, startResultActivity reads the token, and Api_passLogin posts it, saves
 * the profile and sets the flags that send the next onStart to the my tab.
 */
package com.example.cjn.myapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Login_Entry;
import com.example.cjn.myapplication.Entry.One_Token_Entry;
import com.example.cjn.myapplication.Fragment.Home.AT_Home_Fragment;
import com.example.cjn.myapplication.Fragment.My.AT_My_Fragment;
import com.example.cjn.myapplication.Fragment.Shop.AT_Shops_Fragment;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.Utils.ConfigUtils;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.OnMultiClickUtils;
import com.example.cjn.myapplication.Utils.U_Login;
import com.example.cjn.myapplication.Utils.UpdateAPK;
import com.example.cjn.myapplication.Utils.Utils;
import com.example.cjn.myapplication.View.AT_UpApk_Dialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    @BindView(R.id.at_home_img)
    ImageView at_home_img;
    @BindView(R.id.at_home_tv)
    TextView at_home_tv;

    @BindView(R.id.at_shop_img)
    ImageView at_shop_img;
    @BindView(R.id.at_shop_tv)
    TextView at_shop_tv;

    @BindView(R.id.at_my_img)
    ImageView at_my_img;
    @BindView(R.id.at_my_tv)
    TextView at_my_tv;


    @BindView(R.id.at_buttn)
    LinearLayout at_buttn;

    @BindView(R.id.at_shop_rl)
    RelativeLayout at_shop_rl;
    @BindView(R.id.at_home_rl)
    RelativeLayout at_home_rl;
    @BindView(R.id.at_my_rl)
    RelativeLayout at_my_rl;

    private Context mContext;
    // 首页fragment
    AT_Home_Fragment at_home_fragment;
    // 商城
    AT_Shops_Fragment at_shops_fragment;
    // 我的
    AT_My_Fragment at_my_fragment;
    @BindView(R.id.at_main_frame)
    FrameLayout at_main_frame;


    /**
     * Only fragment() reads and updates this; selectedFragment tracks tabs through the three
     * fragment fields instead.
     */
    private Fragment currentFragment;

    /**
     * Created fresh in upAPK each time an update is found; the click listeners close it through
     * this field.
     */
    public AT_UpApk_Dialog at_upApk_dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shua_Main();
        upAPK();

    }

    /**
     * Fills the update dialog from Constant.updateversion, updateContent and updateUrl. When
     * isForce is "1" the back button is hidden and the dialog can't be cancelled, so the download
     * button is the only way out. Otherwise only outside taps are blocked and the back button
     * closes it.
     */
    @SuppressLint("WrongConstant")
    public void upAPK() {
        // at_First_run acts as a shown-once flag: it is set true at the end whether or not an
        // update was found, so later calls do nothing.
        if (!Constant.at_First_run) {
            // Constant.hasUpdate and Constant.isForce must be non-null here, since equals is
            // called on them.
            if (Constant.hasUpdate.equals("1")) {
                at_upApk_dialog = new AT_UpApk_Dialog(this);
                View view = View.inflate(this, R.layout.at_up_apk, null);
                ((TextView) view.findViewById(R.id.at_up_titil)).setText("发现新版本v" + Constant.updateversion);
                ((TextView) view.findViewById(R.id.at_updatecontent)).setText(Constant.updateContent + "");
                TextView at_up_qiangzhi = view.findViewById(R.id.at_up_qiangzhi);
                TextView at_up_back = view.findViewById(R.id.at_up_back);
                if (Constant.isForce.equals("1")) {
                    at_up_qiangzhi.setVisibility(View.VISIBLE);
                    at_up_back.setVisibility(View.GONE);
                    at_upApk_dialog.setCancelable(false);
                } else {
                    at_up_qiangzhi.setVisibility(View.GONE);
                    at_up_back.setVisibility(View.VISIBLE);
                    at_upApk_dialog.setCanceledOnTouchOutside(false);
                }

                view.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the download URL to UpdateAPK and closes this prompt so only the
                        // download dialog stays on screen.
                        new UpdateAPK(MainActivity.this, Constant.updateUrl + "").showDownloadDialog();
                        at_upApk_dialog.dismiss();
                    }
                });
                view.findViewById(R.id.at_up_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        at_upApk_dialog.dismiss();
                    }
                });
                at_upApk_dialog.setContentView(view);
                at_upApk_dialog.show();
            }
            Constant.at_First_run = true;
        }
    }


    /**
     * 初始化页面view
     */
    @Override
    public void initView() {
        mContext = this;
    }


    /**
     * Shop switches only while Constant.at_shop_list is false and then sets it true, so repeated
     * shop taps don't redo the transaction; tapping home or my clears the flag again.
     */
    @OnClick({R.id.at_shop_rl, R.id.at_my_rl, R.id.at_home_rl})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.at_shop_rl:
                LogE.LogCs("Main_点击事件  " + Constant.at_shop_list);
                if (!Constant.at_shop_list) {
                    button(1);
                    selectedFragment(1);
                    Constant.at_shop_list = true;
                }
                break;
            case R.id.at_my_rl:
                Constant.at_shop_list = false;
                // When U_Login.Initent_Login returns true the my tab opens at once; otherwise one
                // of two login paths starts and the tab stays as it was.
                if (U_Login.Initent_Login(this)) {
                    button(2);
                    selectedFragment(2);
                } else {
                    // Only SYcode 1022 uses one-key login; any other value goes straight to the
                    // phone-number login screen.
                    if (Constant.SYcode == 1022) {
                        // The whole one-key path runs only when isMultiClickClick returns true, so
                        // a tap it rejects does nothing.
                        if (OnMultiClickUtils.isMultiClickClick(App.getIntance())) {
                            ShowLoadDialog();
                            // The auth page theme is set before openLoginAuth is called, so the
                            // page opens with that configuration.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(App.getIntance(), "1"), new ShanYanUIConfig.Builder().build());
                            openLoginActivity(MainActivity.this);
                        }
                    } else {
                        AT_Longin_Activity.newInstance(MainActivity.this);
                    }
                }
                break;
            case R.id.at_home_rl:
                button(0);
                selectedFragment(0);
                Constant.at_shop_list = false;
                break;
        }
    }


    /**
     * Takes two listeners. The first reports whether the auth page opened: 1000 closes the loading
     * dialog shown in onclick, and any other code closes it and falls back to phone login. The
     * second reports what the user did on the page: 1011 returns quietly, 1000 passes the result
     * on, and any other code closes the page and falls back.
     */
    private void openLoginActivity(final Activity activity) {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (1000 == code) {
                    // Showing and then dismissing right away leaves the loading dialog closed
                    // either way.
                    ShowLoadDialog();
                    DismissLoadDialog();
                    //拉起授权页回调成功后，关闭loading框
                    LogE.LogE("拉起授权页成功：" + " _code==" + code + "   " + "_result==" + result);
                } else {
                    DismissLoadDialog();
                    AT_Longin_Activity.newInstance(MainActivity.this);
                    LogE.LogE("拉起授权页失败：" + " _code==" + code + "   " + "_result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                //授权页点击返回后的回调
                if (1011 == code) {
                    LogE.LogE("用户点击授权页返回：" + " _code==" + code + "   " + "_result==" + result);
                    return;
                } else if (1000 == code) {
                    LogE.LogE("用户点击登录获取token成功AAA：" + " _code==" + code);
                    LogE.LogE("用户点击登录获取token成功BBB：" + " _code==" + code);
                } else {
                    LogE.LogE("用户点击登录获取token失败：" + " _code==" + code + "   " + "_result==" + result);
                    // The result holds no token: the phone-number login takes over.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    AT_Longin_Activity.newInstance(MainActivity.this);
                    return;
                }
                long processTime = System.currentTimeMillis();
                // Runs only for code 1000, because both other branches return above.
                startResultActivity(activity, code, result, processTime);
            }
        });
    }


    /**
     * result is expected to be JSON that One_Token_Entry can map; its token is the only value sent
     * on to Api_passLogin.
     */
    private void startResultActivity(Activity activity, int code, String result, long processTime) {
        LogE.LogE("登录成功");
        LogE.LogE("一键登录成功返回 ");
        Gson gson = new Gson();
        One_Token_Entry one_token_entry = gson.fromJson(result, One_Token_Entry.class);
        Api_passLogin(activity, one_token_entry.getToken());


    }

    /**
     * Posts the one-key token as form fields to passLogin. key16 gets a fresh random value on each
     * call, and phoneChannelCode carries the build flavor that Shua_Main later compares with
     * registerSource. Every outcome ends with the auth page closed: success saves the profile,
     * while failure or an error reply opens phone login.
     */
    public void Api_passLogin(final Activity activity, String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("phoneChannelCode", Utils.getFlavor(activity));
        map.put("registerSource", "android");
        map.put("deviceCode", "android");


        map.put("token", token);
        OkhttpUtil.okHttpPost("https://www.loanapp.example/cashLoanApi/customer/passLogin", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Closing the auth page before opening phone login keeps the user from being left
                // on a page that can no longer log them in.
                OneKeyLoginManager.getInstance().finishAuthActivity();
                AT_Longin_Activity.newInstance(MainActivity.this);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Replaces the stored entry; every read below assumes data, baseInfo and
                // certifyInfo are present in the reply.
                at_login_entry = gson.fromJson(response, AT_Login_Entry.class);

                // Appending "" means a missing field is saved as the text "null", not removed.
                App.editor.putString("face", at_login_entry.getData().getBaseInfo().getFace() + "");
                App.editor.putString("phone", at_login_entry.getData().getBaseInfo().getPhone() + "");
                App.editor.putString("idCard", at_login_entry.getData().getBaseInfo().getIdCard() + "");
                App.editor.putString("nickName", at_login_entry.getData().getBaseInfo().getNickName() + "");
                App.editor.putString("accessToken", at_login_entry.getData().getBaseInfo().getAccessToken() + "");
                App.editor.putString("custName", at_login_entry.getData().getBaseInfo().getCustName() + "");
                // commit writes the profile synchronously, before the login flags below are set.
                App.editor.commit();
                Constant.isLogin = 1;
                Constant.registerSource = at_login_entry.getData().getBaseInfo().getRegisterSource();
                // realCertify becomes "11" only when all four checks are "11". For example real,
                // face and contact "11" with bank card "00" gives "00", which hides the home tab
                // under firstMenu "3".
                if (at_login_entry.getData().getCertifyInfo().getRealCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getFaceCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getBankcardCertify().equals("11")
                        && at_login_entry.getData().getCertifyInfo().getContactCertify().equals("11")) {
                    Constant.realCertify = "11";
                } else {
                    Constant.realCertify = "00";
                }

                // Both flags are one-shot: the next onStart sees Mian 1, runs Shua_Main, which
                // opens the my tab because login_my is 1, and then both are reset.
                Constant.login_my = 1;
                Constant.Mian = 1;

                // Hides the SDK loading view, closes the auth page and drops its listeners, so a
                // later login attempt starts from a clean state.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            }

            @Override
            public void Errordata(String msg) {
                LogE.LogE("请求失败");
                OneKeyLoginManager.getInstance().finishAuthActivity();
                AT_Longin_Activity.newInstance(MainActivity.this);
            }
        });


    }

    /**
     * Starts as an empty entry and is replaced by each successful passLogin reply.
     */
    public AT_Login_Entry at_login_entry = new AT_Login_Entry();

    @Override
    protected void onStart() {
        super.onStart();
        // The same "4" default is used here and in Shua_Main, so the log shows the value the tab
        // logic actually uses.
        LogE.LogE("本地固定参数判断" + App.settings.getString("firstMenu", "4"));
        LogE.LogE("固定参数判断   " + Constant.firstMenu + "   是否需要刷新页面：  " + Constant.Mian + "   是不是从登陆过来的：  " + Constant.login_my + "   是不是商城过来的：" + Constant.shop_tpye);
        LogE.LogE("   用户有无实名认证：  " + Constant.realCertify + "   用户是否登录：" + Constant.isLogin + "   是否跟新：" + Constant.hasUpdate + "   用户注册来源:   " + Constant.registerSource
                + "   是否强制更新：  " + Constant.isForce + "   跟新路径：  " + Constant.updateUrl + "   更新内容：  " + Constant.updateContent);
        if (Constant.Mian == 1) {
            LogE.LogE("MainActivity--onStart");
            Shua_Main();

        }
        // Reset on every start so one Mian = 1 causes exactly one refresh.
        Constant.Mian = -1;

    }

    /**
     * Sets home-tab visibility and picks a tab from firstMenu (default "4"). "0" always shows
     * home; "1" shows it only when logged in; "2" hides it when the logged-in user's
     * registerSource equals the build flavor; "3" shows it only when logged in with realCertify
     * "11"; "4" always hides it. Where home shows, login_my 1 opens my, else shop_tpye 1 opens
     * shop, else home. Where it is hidden, login_my 1 opens my, else shop. A logged-out user gets
     * shop. Any other firstMenu value changes nothing but the two flags.
     */
    @SuppressLint("WrongConstant")
    public void Shua_Main() {

        // Example: firstMenu "3", logged in, realCertify "00", login_my -1 gives a hidden home tab
        // with shop selected.
        if (App.settings.getString("firstMenu", "4").equals("0")) {
            at_home_rl.setVisibility(View.VISIBLE);
            if (Constant.login_my == 1) {
                button(2);
                selectedFragment(2);
            } else if (Constant.shop_tpye == 1) {
                button(1);
                selectedFragment(1);
            } else {
                button(0);
                selectedFragment(0);
            }

        }
        if (App.settings.getString("firstMenu", "4").equals("1")) {
            if (Constant.isLogin == 1) {
                at_home_rl.setVisibility(View.VISIBLE);
                if (Constant.login_my == 1) {
                    button(2);
                    selectedFragment(2);
                } else if (Constant.shop_tpye == 1) {
                    button(1);
                    selectedFragment(1);
                } else {
                    button(0);
                    selectedFragment(0);
                }
            } else {
                at_home_rl.setVisibility(View.GONE);
                button(1);
                selectedFragment(1);
            }
        }
        if (App.settings.getString("firstMenu", "4").equals("2")) {
            if (Constant.isLogin == 1) {
                // Constant.registerSource must be non-null when logged in; it is set from the
                // passLogin reply.
                if (Constant.registerSource.equals("" + Utils.getFlavor(this))) {
                    at_home_rl.setVisibility(View.GONE);
                    if (Constant.login_my == 1) {
                        button(2);
                        selectedFragment(2);
                    } else {
                        button(1);
                        selectedFragment(1);
                    }
                } else {
                    at_home_rl.setVisibility(View.VISIBLE);
                    if (Constant.login_my == 1) {
                        button(2);
                        selectedFragment(2);
                    } else if (Constant.shop_tpye == 1) {
                        button(1);
                        selectedFragment(1);
                    } else {
                        button(0);
                        selectedFragment(0);
                    }
                }
            } else {
                at_home_rl.setVisibility(View.GONE);
                button(1);
                selectedFragment(1);
            }
        }
        if (App.settings.getString("firstMenu", "4").equals("3")) {
            if (Constant.isLogin == 1) {
                if (Constant.realCertify.equals("11")) {
                    at_home_rl.setVisibility(View.VISIBLE);
                    if (Constant.login_my == 1) {
                        button(2);
                        selectedFragment(2);
                    } else if (Constant.shop_tpye == 1) {
                        button(1);
                        selectedFragment(1);
                    } else {
                        button(0);
                        selectedFragment(0);
                    }
                } else {
                    at_home_rl.setVisibility(View.GONE);
                    if (Constant.login_my == 1) {
                        button(2);
                        selectedFragment(2);
                    } else {
                        button(1);
                        selectedFragment(1);
                    }
                }
            } else {
                at_home_rl.setVisibility(View.GONE);
                button(1);
                selectedFragment(1);
            }
        }
        if (App.settings.getString("firstMenu", "4").equals("4")) {
            at_home_rl.setVisibility(View.GONE);
            if (Constant.login_my == 1) {
                button(2);
                selectedFragment(2);
            } else {
                button(1);
                selectedFragment(1);
            }
        }
        // Clearing these after every run means a login or shop redirect applies to a single
        // refresh only.
        Constant.login_my = -1;
        Constant.shop_tpye = -1;


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 选择Fragment切换
     */
    private void selectedFragment(int i) {
        // Hides every created tab first, then adds the chosen one on first use or shows it later,
        // so each tab is built once and keeps its state. An index outside 0 to 2 just hides them
        // all.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                // 第一个选项卡
                if (at_home_fragment == null) {
                    at_home_fragment = AT_Home_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_home_fragment);
                } else {
                    transaction.show(at_home_fragment);
                }
                break;
            case 1:
                // 第二个选项卡
                if (at_shops_fragment == null) {
                    at_shops_fragment = AT_Shops_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_shops_fragment);
                } else {
                    transaction.show(at_shops_fragment);
                }
                break;
            case 2:
                // 第三个选项卡
                if (at_my_fragment == null) {
                    at_my_fragment = AT_My_Fragment.newInstance();
                    transaction.add(R.id.at_main_frame, at_my_fragment);
                } else {
                    transaction.show(at_my_fragment);
                }
                break;
        }
        // The transaction is committed here, so callers only pass the index.
        transaction.commit();     // 提交
    }

    /**
     * Null checks skip tabs that were never opened, since a fragment can't be hidden before it is
     * added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (at_home_fragment != null) {
            transaction.hide(at_home_fragment);
        }
        if (at_shops_fragment != null) {
            transaction.hide(at_shops_fragment);
        }
        if (at_my_fragment != null) {
            transaction.hide(at_my_fragment);
        }
    }

    /**
     * A separate switcher that tracks currentFragment: it adds a fragment tagged with its class
     * name on first use, otherwise it hides the current one and shows the given one. The
     * transaction comes back uncommitted, so the caller must commit it.
     */
    public FragmentTransaction fragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.at_main_frame, fragment, fragment.getClass()
                    .getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;

    }


    /**
     * Only the chosen index gets the selected icon and c006CFF text while the other two get the
     * plain icon and c666666. Index 3 sets all three to the launcher icon and c888888, and any
     * other value leaves the bar as it is.
     */
    public void button(int i) {
        if (i == 0) {
            at_home_img.setImageResource(R.mipmap.at_home_1);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_2);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }

        if (i == 1) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_1);
            at_my_img.setImageResource(R.mipmap.at_my_2);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
        }
        if (i == 2) {
            at_home_img.setImageResource(R.mipmap.at_home_2);
            at_shop_img.setImageResource(R.mipmap.at_shop_2);
            at_my_img.setImageResource(R.mipmap.at_my_1);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c006CFF));
        }
        if (i == 3) {
            at_home_img.setImageResource(R.mipmap.ic_launcher_round);
            at_shop_img.setImageResource(R.mipmap.ic_launcher_round);
            at_my_img.setImageResource(R.mipmap.ic_launcher_round);

            at_home_tv.setTextColor(ContextCompat.getColor(this, R.color.c888888));
            at_shop_tv.setTextColor(ContextCompat.getColor(this, R.color.c888888));
            at_my_tv.setTextColor(ContextCompat.getColor(this, R.color.c888888));
        }

    }

    /**
     * For request 10001 with RESULT_OK, opens the package installer on the fixed downloaded APK
     * path. FileProvider turns the file into a content URI, and the read-permission flag lets the
     * installer open it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打开下载好的安装包进行安装
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.example.cjn.myapplication.img",
                    new File("/sdcard/AT_UP_APK/apkName.apk"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            MainActivity.this.startActivity(intent);
        }

    }

    private long exitTime = 0; //退出时间

    /**
     * Only the back key's ACTION_DOWN is consumed; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                exitAfterTwice();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: exitTime starts at 0, so the first press always shows the toast and stores the
     * time, say 10000. A press at 11500 is 1500 ms later, under 2000, so the app finishes and
     * exits. A press at 12500 would be 2500 ms later, which shows the toast again and resets the
     * timer.
     */
    public void exitAfterTwice() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            AT_Toast.AT_Toast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
