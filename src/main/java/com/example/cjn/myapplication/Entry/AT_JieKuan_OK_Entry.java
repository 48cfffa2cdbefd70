/*
 * Holds code, msg and data, where data carries the application number and a phone, both as text.
 * data starts empty, so getData().getApplyNo() on a fresh object returns null rather than
 * throwing.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of cashloan/apply: the application number and the phone for its code. */
public class AT_JieKuan_OK_Entry {

    private String code;
    private String msg;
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
        /**
         * Null until the reply sets it; check it before passing it on.
         */
        private String applyNo;
        private String phone;

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
