/*
 * Holds code, msg and a data block with one trial, reached as data.repayTrial. data and repayTrial
 * both start as empty objects, so the chain down to a field does not throw on a fresh object. Each
 * field is still null until it is set. All figures are text as sent, and no totals are computed
 * here. totalAmount is read from the reply, not summed from principal, interest and inpenalty.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of repay/payTrial: what a repayment of one kind would cost. */
public class AT_HuanKuan_Entry {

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
         * Empty by default so getRepayTrial() can be chained without a null check.
         */
        private RepayTrialBean repayTrial = new RepayTrialBean();

        public RepayTrialBean getRepayTrial() {
            return repayTrial;
        }

        public void setRepayTrial(RepayTrialBean repayTrial) {
            this.repayTrial = repayTrial;
        }

        public static class RepayTrialBean {
            private String loanNo;
            private String period;
            private String phone;
            /**
             * Principal, interest and inpenalty are text; parse each one, guarding against empty
             * values, before any arithmetic.
             */
            private String principal;
            private String interest;
            private String inpenalty;
            /**
             * Taken as sent; nothing here checks it against the parts it may be made of.
             */
            private String totalAmount;
            /**
             * Current and total principal are kept side by side; the caller chooses which one to
             * show.
             */
            private String currentPrincipal;
            private String totalPrincipal;

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPrincipal() {
                return principal;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getInpenalty() {
                return inpenalty;
            }

            public void setInpenalty(String inpenalty) {
                this.inpenalty = inpenalty;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getCurrentPrincipal() {
                return currentPrincipal;
            }

            public void setCurrentPrincipal(String currentPrincipal) {
                this.currentPrincipal = currentPrincipal;
            }

            public String getTotalPrincipal() {
                return totalPrincipal;
            }

            public void setTotalPrincipal(String totalPrincipal) {
                this.totalPrincipal = totalPrincipal;
            }
        }
    }
}
