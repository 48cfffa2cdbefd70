/*
 * Holds code, msg and data, where data.bankCards lists the bound cards. Each card carries only its
 * card number, as text. data starts empty, and the list is null until set.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of customer/bankCard: the bound bank cards. */
public class AT_JieKuan_Ka_Entry {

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
         * No default, so this is null, not an empty list, when no cards come back.
         */
        private List<BankCardsBean> bankCards;

        public List<BankCardsBean> getBankCards() {
            return bankCards;
        }

        public void setBankCards(List<BankCardsBean> bankCards) {
            this.bankCards = bankCards;
        }

        public static class BankCardsBean {
            /**
             * Kept as sent; nothing here masks or formats it.
             */
            private String bankcardNo;

            public String getBankcardNo() {
                return bankcardNo;
            }

            public void setBankcardNo(String bankcardNo) {
                this.bankcardNo = bankcardNo;
            }
        }
    }
}
