/*
 * Holds the parsed order/list reply: a code/msg envelope whose DataBean carries a list of orders.
 * Each order names the order number, item, shop, price and time. price and orderTime are Strings,
 * so any sum of prices or sort by time must parse them first. No format is enforced here.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of order/list: the user's orders. */
public class AT_Order_Entry {

    private String code;
    private String msg;
    /**
     * A new object already has an empty DataBean, so getData() can be chained directly. The
     * orderList inside it still starts null.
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
         * Null until set. A null list means none was supplied, while an empty list means one with
         * no orders.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {
            /**
             * orderNo is the only field that names an order, and nothing here stops two entries
             * from sharing one.
             */
            private String orderNo;
            private String itemName;
            private String shopName;
            private String price;
            private String orderTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }
        }
    }
}
