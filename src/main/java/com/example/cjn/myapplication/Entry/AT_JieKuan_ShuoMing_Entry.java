/*
 * Holds code, msg and data, with the terms at data.loanDetailsJson as one flat set of text fields.
 * data and loanDetailsJson start as empty objects, so any getter at the end of the chain returns
 * null instead of throwing on a fresh object. Amounts, rates, dates and day counts all stay
 * strings as sent. Any arithmetic or date handling therefore needs parsing, with empty values
 * guarded. Two card numbers are kept apart, bankcardNo and grantBankcardNo.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of repay/details: the terms of one loan. */
public class AT_JieKuan_ShuoMing_Entry {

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
         * Empty by default, so getData().getLoanDetailsJson() is not null on a fresh object.
         */
        private LoanDetailsJsonBean loanDetailsJson = new LoanDetailsJsonBean();

        public LoanDetailsJsonBean getLoanDetailsJson() {
            return loanDetailsJson;
        }

        public void setLoanDetailsJson(LoanDetailsJsonBean loanDetailsJson) {
            this.loanDetailsJson = loanDetailsJson;
        }

        public static class LoanDetailsJsonBean {
            /**
             * Text amount; parsing an empty value fails, so check it first.
             */
            private String loanAmount;
            private String bankcardNo;
            /**
             * Rate as text; no scale is applied here.
             */
            private String dayRate;
            /**
             * Dates are kept as text in whatever form the reply sends; nothing here parses or
             * checks them.
             */
            private String grantDate;
            private String interestDate;
            private String lastDate;
            /**
             * Day count as text; convert it before comparing or adding.
             */
            private String day;
            /**
             * Deadline, purpose and repayment method are shown as sent; no value set is enforced
             * here.
             */
            private String loanDeadline;
            private String loanPurpose;
            private String repayMethod;
            /**
             * Kept separate from bankcardNo, and the two can hold different cards.
             */
            private String grantBankcardNo;
            /**
             * Name, ID number and bank travel with the terms and are kept as sent.
             */
            private String custName;
            private String idCard;
            private String bank;

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getBankcardNo() {
                return bankcardNo;
            }

            public void setBankcardNo(String bankcardNo) {
                this.bankcardNo = bankcardNo;
            }

            public String getDayRate() {
                return dayRate;
            }

            public void setDayRate(String dayRate) {
                this.dayRate = dayRate;
            }

            public String getGrantDate() {
                return grantDate;
            }

            public void setGrantDate(String grantDate) {
                this.grantDate = grantDate;
            }

            public String getInterestDate() {
                return interestDate;
            }

            public void setInterestDate(String interestDate) {
                this.interestDate = interestDate;
            }

            public String getLastDate() {
                return lastDate;
            }

            public void setLastDate(String lastDate) {
                this.lastDate = lastDate;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(String loanDeadline) {
                this.loanDeadline = loanDeadline;
            }

            public String getLoanPurpose() {
                return loanPurpose;
            }

            public void setLoanPurpose(String loanPurpose) {
                this.loanPurpose = loanPurpose;
            }

            public String getRepayMethod() {
                return repayMethod;
            }

            public void setRepayMethod(String repayMethod) {
                this.repayMethod = repayMethod;
            }

            public String getGrantBankcardNo() {
                return grantBankcardNo;
            }

            public void setGrantBankcardNo(String grantBankcardNo) {
                this.grantBankcardNo = grantBankcardNo;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }
        }
    }
}
