/*
 * Wraps a reply as code, msg and a data block, with the schedule at
 * data.loanInfo.repaymentScheduleList and one entry per period. data and loanInfo start as empty
 * objects, so the path down to the list does not throw on a fresh object. The list itself has no
 * default and is null until set. Every schedule value is a String kept as sent, so sums or
 * comparisons need parsing first.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of cashloan/trial: the repayment schedule of a loan being chosen. */
public class AT_Dialog_JiHua_Entry {

    private String code;
    private String msg;
    /**
     * Not null on a fresh object; setData(null), or a reader that writes null, undoes that.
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
        /**
         * Starts empty so getLoanInfo() can be chained without a null check on a fresh DataBean.
         */
        private LoanInfoBean loanInfo = new LoanInfoBean();

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public static class LoanInfoBean {
            /**
             * No default, so this is null when the reply carries no schedule; check it before
             * looping.
             */
            private List<RepaymentScheduleListBean> repaymentScheduleList;

            public List<RepaymentScheduleListBean> getRepaymentScheduleList() {
                return repaymentScheduleList;
            }

            public void setRepaymentScheduleList(List<RepaymentScheduleListBean> repaymentScheduleList) {
                this.repaymentScheduleList = repaymentScheduleList;
            }

            public static class RepaymentScheduleListBean {
                /**
                 * Period label as sent; it is not parsed into a number here.
                 */
                private String stage;
                /**
                 * Amounts and the day are text; parsing an empty or missing value as a number
                 * fails, so callers must guard it.
                 */
                private String repaymentAmount;
                private String repaymentDay;
                private String repaymentPrincipal;
                private String repaymentInterest;

                public String getStage() {
                    return stage;
                }

                public void setStage(String stage) {
                    this.stage = stage;
                }

                public String getRepaymentAmount() {
                    return repaymentAmount;
                }

                public void setRepaymentAmount(String repaymentAmount) {
                    this.repaymentAmount = repaymentAmount;
                }

                public String getRepaymentDay() {
                    return repaymentDay;
                }

                public void setRepaymentDay(String repaymentDay) {
                    this.repaymentDay = repaymentDay;
                }

                public String getRepaymentPrincipal() {
                    return repaymentPrincipal;
                }

                public void setRepaymentPrincipal(String repaymentPrincipal) {
                    this.repaymentPrincipal = repaymentPrincipal;
                }

                public String getRepaymentInterest() {
                    return repaymentInterest;
                }

                public void setRepaymentInterest(String repaymentInterest) {
                    this.repaymentInterest = repaymentInterest;
                }
            }
        }
    }
}
