package com.example.cjn.myapplication;

/**
 * State shared across the screens. The splash screen fills most of it from the version reply;
 * the defaults let a fresh start run before that reply arrives.
 */
public class Constant {

    //是否已弹过更新框
    public static boolean at_First_run = false;
    //当前是否停在商城页
    public static boolean at_shop_list = false;

    //闪验预取号结果，1022为可用
    public static int SYcode = 0;
    //是否登录 1是 0否
    public static int isLogin = 0;
    //从登录过来 1
    public static int login_my = -1;
    //首页是否需要刷新 1
    public static int Mian = -1;
    //从商城过来 1
    public static int shop_tpye = -1;

    //是否有更新 1有 0无
    public static String hasUpdate = "0";
    //新版本号
    public static String updateversion = "";
    //更新内容
    public static String updateContent = "";
    //是否强制更新 1是 0否
    public static String isForce = "0";
    //下载地址
    public static String updateUrl = "";
    //注册来源
    public static String registerSource = "";
    //认证是否全部完成 11是 00否
    public static String realCertify = "00";
    //首页显示方式 0-4
    public static String firstMenu = "4";
    //可用额度
    public static String usableAmount = "";
    //额度状态
    public static String creditStatus = "";
    //总额度
    public static String creditAmount = "";
    //身份证号
    public static String at_idCard = "";
    //姓名
    public static String at_custName = "";
}
