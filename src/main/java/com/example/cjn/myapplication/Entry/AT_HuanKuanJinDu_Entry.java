/*
 * Holds code, msg and a data block with the plan list, one entry per period. data starts empty,
 * but planList has no default and is null until set. Every plan value is text except isCurrent,
 * which is an int.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of repay/planList: the periods of one loan and their state. */
public class AT_HuanKuanJinDu_Entry {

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
         * Null when absent; guard before looping or reading its size.
         */
        private List<PlanListBean> planList;

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        public static class PlanListBean {
            private String periods;
            private String repayTime;
            /**
             * A primitive int. If the reply leaves it out it stays 0, which cannot be told apart
             * from a 0 that was sent.
             */
            private int isCurrent;
            /**
             * Status as text; compare it as a string.
             */
            private String repayStatus;
            /**
             * Amount and interest are text as sent; nothing here adds them up or checks them.
             */
            private String amount;
            private String interest;
            private String defaut;

            public String getPeriods() {
                return periods;
            }

            public void setPeriods(String periods) {
                this.periods = periods;
            }

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }

            public String getRepayStatus() {
                return repayStatus;
            }

            public void setRepayStatus(String repayStatus) {
                this.repayStatus = repayStatus;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getDefaut() {
                return defaut;
            }

            public void setDefaut(String defaut) {
                this.defaut = defaut;
            }
        }
    }
}
