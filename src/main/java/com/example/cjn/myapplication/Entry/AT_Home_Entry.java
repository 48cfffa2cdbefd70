/*
 * Splits a reply into code, msg and data, where data holds three blocks: the credit line, the
 * certification steps and the loan state. All three blocks start as empty objects. On a fresh
 * object, chains like getData().getCreditInfo().getRate() reach a value, which may be null,
 * without throwing. The certification block uses the same class as the login reply, so both
 * replies share one shape.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of customer/refresh: credit line, certification steps and loan state. */
public class AT_Home_Entry {

    private String code;
    private String msg;
    /**
     * Empty by default; only a setter, or a reader writing null, makes it null.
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
        private CreditInfoBean creditInfo = new CreditInfoBean();
        /**
         * Reuses the login reply's class, so a field added there also appears in this reply.
         */
        private AT_Login_Entry.DataBean.CertifyInfoBean certifyInfo = new AT_Login_Entry.DataBean.CertifyInfoBean();
        private LoanInfoBean loanInfo = new LoanInfoBean();

        public CreditInfoBean getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(CreditInfoBean creditInfo) {
            this.creditInfo = creditInfo;
        }

        public AT_Login_Entry.DataBean.CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(AT_Login_Entry.DataBean.CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        public static class CreditInfoBean {
            /**
             * Amounts and status are text kept as sent; empty or null strings must be handled
             * before parsing.
             */
            private String usableAmount;
            private String creditAmount;
            private String creditStatus;
            /**
             * Rate as text; no scale or unit is applied here.
             */
            private String rate;

            public String getUsableAmount() {
                return usableAmount;
            }

            public void setUsableAmount(String usableAmount) {
                this.usableAmount = usableAmount;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public void setCreditAmount(String creditAmount) {
                this.creditAmount = creditAmount;
            }

            public String getCreditStatus() {
                return creditStatus;
            }

            public void setCreditStatus(String creditStatus) {
                this.creditStatus = creditStatus;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }
        }

        public static class LoanInfoBean {
            /**
             * Flags are text, so compare them as strings, not as numbers.
             */
            private String isLoan;
            private String grantStatus;

            public String getIsLoan() {
                return isLoan;
            }

            public void setIsLoan(String isLoan) {
                this.isLoan = isLoan;
            }

            public String getGrantStatus() {
                return grantStatus;
            }

            public void setGrantStatus(String grantStatus) {
                this.grantStatus = grantStatus;
            }
        }
    }
}
