/*
 * Holds the parsed items/getIteamsInfo reply: a code/msg envelope whose DataBean wraps one
 * ShopVIPCardVOBean describing a single item of a shop. Besides names, prices, rate and a
 * value/code pair, the bean keeps content and sellRemark. These hold the item's introduction and
 * purchase notes as JSON array text, not as lists. AT_Shop_JieShao and AT_Shop_XuZhi each model
 * one row of those arrays, and this class leaves the text undecoded.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of items/getIteamsInfo: one item of a shop. */
public class AT_Shop_XiangQing_Entry {

    private String code;
    private String msg;
    /**
     * Starts with an empty DataBean, which itself builds an empty ShopVIPCardVOBean, so the chain
     * reaches the item on a new object.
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
        private ShopVIPCardVOBean shopVIPCardVO = new ShopVIPCardVOBean();

        public ShopVIPCardVOBean getShopVIPCardVO() {
            return shopVIPCardVO;
        }

        public void setShopVIPCardVO(ShopVIPCardVOBean shopVIPCardVO) {
            this.shopVIPCardVO = shopVIPCardVO;
        }

        public static class ShopVIPCardVOBean {
            private String itemName;
            private String shopName;
            private String priceDiscount;
            private String priceNormal;
            /**
             * rate is a String like the prices. Any arithmetic with it needs parsing first, and no
             * range is enforced.
             */
            private String rate;
            private String value;
            private String code;
            /**
             * Raw JSON array text of title/content rows, one row per AT_Shop_JieShao. A null or
             * malformed value only causes a problem when that text is decoded.
             */
            private String content;
            /**
             * Same form as content, but for the purchase-note rows modelled by AT_Shop_XuZhi.
             */
            private String sellRemark;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getPriceDiscount() {
                return priceDiscount;
            }

            public void setPriceDiscount(String priceDiscount) {
                this.priceDiscount = priceDiscount;
            }

            public String getPriceNormal() {
                return priceNormal;
            }

            public void setPriceNormal(String priceNormal) {
                this.priceNormal = priceNormal;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSellRemark() {
                return sellRemark;
            }

            public void setSellRemark(String sellRemark) {
                this.sellRemark = sellRemark;
            }
        }
    }
}
