/*
 * Holds the parsed repay/cashList reply as a code/msg envelope around a DataBean with two loan
 * lists, one for loans still being repaid and one for settled loans. Every value is a String, so
 * callers receive amounts and dates unparsed and must convert them. The nested types are plain
 * getter/setter holders. Nothing here validates or converts a value.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of repay/cashList: the loans being repaid and the settled ones. */
public class AT_MY_JieKuan_Entry {

    private String code;
    private String msg;
    /**
     * Starts as an empty DataBean, so getData() is non-null on a new object. setData may still
     * replace it with null, and both lists inside start null.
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
         * Null until set, as is myLoanClearList. Callers must check for null before iterating or
         * taking a size.
         */
        private List<MyLoanListBean> myLoanList;
        private List<MyLoanClearListBean> myLoanClearList;

        public List<MyLoanListBean> getMyLoanList() {
            return myLoanList;
        }

        public void setMyLoanList(List<MyLoanListBean> myLoanList) {
            this.myLoanList = myLoanList;
        }

        public List<MyLoanClearListBean> getMyLoanClearList() {
            return myLoanClearList;
        }

        public void setMyLoanClearList(List<MyLoanClearListBean> myLoanClearList) {
            this.myLoanClearList = myLoanClearList;
        }

        public static class MyLoanListBean {
            private String loanNo;
            private String loanAmount;
            private String loanDate;
            private String loanDeadline;
            private String loanStatus;

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public String getLoanAmount() {
                return loanAmount;
            }

            public void setLoanAmount(String loanAmount) {
                this.loanAmount = loanAmount;
            }

            public String getLoanDate() {
                return loanDate;
            }

            public void setLoanDate(String loanDate) {
                this.loanDate = loanDate;
            }

            public String getLoanDeadline() {
                return loanDeadline;
            }

            public void setLoanDeadline(String loanDeadline) {
                this.loanDeadline = loanDeadline;
            }

            public String getLoanStatus() {
                return loanStatus;
            }

            public void setLoanStatus(String loanStatus) {
                this.loanStatus = loanStatus;
            }
        }

        /**
         * Adds nothing to MyLoanListBean. A settled loan therefore carries the same five fields,
         * and a settled item can be passed wherever a MyLoanListBean is expected.
         */
        public static class MyLoanClearListBean extends MyLoanListBean {
        }
    }
}
