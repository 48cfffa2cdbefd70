/*
 * Holds the parsed appconfig/version reply: a code/msg envelope whose DataBean wraps one
 * VersionBean. The VersionBean mixes update state (whether an update exists, its version, whether
 * it is forced, its url and text), account state (login flag, real-name certification,
 * registration source), credit state (status, usable and total amount) and firstMenu. The envelope
 * and the DataBean build the next level eagerly, so getData().getVersion() works on a new object.
 * Every field is a String except isLogin, which is an int.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of appconfig/version: version, update and account state read at launch. */
public class AT_Splash_Entry {

    private String code;
    private String msg;
    /**
     * Created with an empty DataBean holding an empty VersionBean, so no level of the chain is
     * null until a setter replaces it.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private VersionBean version = new VersionBean();

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public static class VersionBean {
            /**
             * The one primitive field. It reads 0 until set, so an unset value cannot be told
             * apart from 0, whereas every String field here reads null until set.
             */
            private int isLogin;
            /**
             * hasUpdate and isForce are Strings, not booleans, so a caller must compare them with
             * the expected text. A null value matches nothing, so an unset flag behaves as neither
             * yes nor no.
             */
            private String hasUpdate;
            private String updateVersion;
            private String isForce;
            /**
             * updateUrl is stored as given, with no check of its form.
             */
            private String updateUrl;
            private String updateContent;
            private String firstMenu;
            /**
             * usableAmount and creditAmount are Strings. Comparing them needs parsing first, and
             * nothing checks that the usable amount stays within the credit amount.
             */
            private String usableAmount;
            private String creditStatus;
            private String creditAmount;
            private String realCertify;
            private String registerSource;

            public int getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public String getHasUpdate() {
                return hasUpdate;
            }

            public void setHasUpdate(String hasUpdate) {
                this.hasUpdate = hasUpdate;
            }

            public String getUpdateVersion() {
                return updateVersion;
            }

            public void setUpdateVersion(String updateVersion) {
                this.updateVersion = updateVersion;
            }

            public String getIsForce() {
                return isForce;
            }

            public void setIsForce(String isForce) {
                this.isForce = isForce;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }

            public void setUpdateUrl(String updateUrl) {
                this.updateUrl = updateUrl;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public String getFirstMenu() {
                return firstMenu;
            }

            public void setFirstMenu(String firstMenu) {
                this.firstMenu = firstMenu;
            }

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }
    }
}
