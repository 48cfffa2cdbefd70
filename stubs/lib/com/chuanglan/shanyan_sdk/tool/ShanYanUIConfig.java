// Stand-in for the one-key sign-in SDK's ShanYanUIConfig (a sign-in service, not rebuilt):
// the texts of the stand-in auth page.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    private final String navText;
    private final String logBtnText;

    private ShanYanUIConfig(Builder builder) {
        navText = builder.navText;
        logBtnText = builder.logBtnText;
    }

    public String getNavText() {
        return navText;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public static class Builder {
        private String navText = "一键登录";
        private String logBtnText = "本机号码一键登录";

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
