/*
 * Holds the parsed shop/getShopInfo reply as three nested levels: the code/msg envelope, a
 * DataBean wrapping one ShopBean, and the ShopBean's list of items. The envelope and the DataBean
 * each create the next level eagerly, so getData().getShop() is non-null on a new object.
 * getItemnfoList() starts null. Each item carries a discounted price, a normal price, a discounts
 * text and its own value/code pair. All are Strings, so any price comparison needs parsing first.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of shop/getShopInfo: one shop and its items. */
public class AT_Shop_Item_Entry {

    private String code;
    private String msg;
    /**
     * Built with an empty DataBean, which in turn builds an empty ShopBean. The chain to the shop
     * has no nulls until a setter replaces a level.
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
        private ShopBean shop = new ShopBean();

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class ShopBean {
            private String shopId;
            private String shopName;
            /**
             * sellCounts is a String. A caller that shows or compares it as a number must parse
             * it, and that parse fails on an empty or non-numeric value.
             */
            private String sellCounts;
            private String businessHours;
            private String address;
            private String phone;
            /**
             * The only collection in this chain, and the only level that starts null. Check it
             * before iterating a shop's items.
             */
            private List<ItemnfoListBean> itemnfoList;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getSellCounts() {
                return sellCounts;
            }

            public void setSellCounts(String sellCounts) {
                this.sellCounts = sellCounts;
            }

            public String getBusinessHours() {
                return businessHours;
            }

            public void setBusinessHours(String businessHours) {
                this.businessHours = businessHours;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public List<ItemnfoListBean> getItemnfoList() {
                return itemnfoList;
            }

            public void setItemnfoList(List<ItemnfoListBean> itemnfoList) {
                this.itemnfoList = itemnfoList;
            }

            public static class ItemnfoListBean {
                private String itemId;
                private String itemName;
                /**
                 * priceDiscount and priceNormal are kept side by side with no rule that one is
                 * below the other. A caller computing a saving from them must parse both and
                 * handle either being null or non-numeric.
                 */
                private String priceDiscount;
                private String priceNormal;
                private String discounts;
                /**
                 * value and code form a pair on each item, the same shape as the tag rows in
                 * AT_Shop_List_Eentry and the dictionary rows in AT_Type_ZhiYe_Entry.
                 */
                private String value;
                /**
                 * This code belongs to the item and is separate from the envelope's code field,
                 * although both are read through a method named getCode().
                 */
                private String code;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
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

                public String getDiscounts() {
                    return discounts;
                }

                public void setDiscounts(String discounts) {
                    this.discounts = discounts;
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
            }
        }
    }
}
