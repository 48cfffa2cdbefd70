/*
 * Holds the parsed repay/cashAmount reply. Its code/msg envelope holds a DataBean, which wraps one
 * LoanJsonBean with the loan's amount, first and last repayment dates, deadline, amount to repay,
 * interest and the defaut figure. Both levels under the envelope are built eagerly, so
 * getData().getLoanJson() works on a new object without null checks. Only setting either level to
 * null breaks that. All figures are Strings, and no sum or relation between them is checked here.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of repay/cashAmount: the header figures of one loan. */
public class AT_My_JIeKuan_XiangQing_Entry {

    private String code;
    private String msg;
    /**
     * Created eagerly with its own LoanJsonBean. The two-level getter chain returns objects, not
     * null, until a setter replaces a level.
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
        private LoanJsonBean loanJson = new LoanJsonBean();

        public LoanJsonBean getLoanJson() {
            return loanJson;
        }

        public void setLoanJson(LoanJsonBean loanJson) {
            this.loanJson = loanJson;
        }

        public static class LoanJsonBean {
            private String loanAmount;
            private String firstRepayDate;
            private String lastRepayDate;
            private String loanDeadline;
            private String repayAmount;
            private String interest;
            /**
             * The field, getter and setter all use the name defaut as it stands. Renaming any of
             * them changes the accessor that callers use.
             */
            private String defaut;

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getFirstRepayDate() {
                return firstRepayDate;
            }

            public void setFirstRepayDate(String firstRepayDate) {
                this.firstRepayDate = firstRepayDate;
            }

            public String getLastRepayDate() {
                return lastRepayDate;
            }

            public void setLastRepayDate(String lastRepayDate) {
                this.lastRepayDate = lastRepayDate;
            }

            public String getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(String loanDeadline) {
                this.loanDeadline = loanDeadline;
            }

            public String getRepayAmount() {
                return repayAmount;
            }

            public void setRepayAmount(String repayAmount) {
                this.repayAmount = repayAmount;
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
