/*
 * Holds code, msg and a data block whose one list holds the repayment records. Each record is a
 * date, an amount and a status, all kept as text. data starts empty, but the list has no default
 * and stays null until the reply sets it.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of repay/recordList: the repayments made on one loan. */
public class AT_HuakKuanJiLu_Entry {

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
         * Null, not empty, when no list is given; check it before iterating.
         */
        private List<RepayRecordListBean> repayRecordList;

        public List<RepayRecordListBean> getRepayRecordList() {
            return repayRecordList;
        }

        public void setRepayRecordList(List<RepayRecordListBean> repayRecordList) {
            this.repayRecordList = repayRecordList;
        }

        public static class RepayRecordListBean {
            private String repayDate;
            /**
             * Text amount; an empty value will not convert, so parse with a guard.
             */
            private String repayAmount;
            private String repayStatus;

            public String getRepayDate() {
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public void setRepayAmount(String repayAmount) {
                this.repayAmount = repayAmount;
            }

            public String getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(String repayStatus) {
                this.repayStatus = repayStatus;
            }
        }
    }
}
