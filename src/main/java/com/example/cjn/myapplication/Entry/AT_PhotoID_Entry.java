/*
 * Holds the parsed certify/realName reply: a code/msg envelope whose DataBean carries the ID card
 * number and the customer name as two Strings. The DataBean is created eagerly, so
 * getData().getIdCard() returns null rather than failing when no identity was set.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of certify/realName: the identity read from the ID card. */
public class AT_PhotoID_Entry {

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
        private String idCard;
        private String custName;

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }
    }
}
