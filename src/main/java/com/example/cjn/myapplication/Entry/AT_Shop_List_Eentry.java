/*
 * Holds the parsed shop/getShopList reply: a code/msg envelope, a DataBean wrapping a
 * LocalShopInfoBean, and that bean's list of shops. Each shop carries its id, name, sales count, a
 * url and a list of value/code tags. The envelope and the DataBean build the next level eagerly.
 * Both lists, the shops and each shop's tags, start null and must be checked before iterating.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of shop/getShopList: the shops of the shop tab. */
public class AT_Shop_List_Eentry {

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
         * Created eagerly, so getData().getLocalShopInfo() needs no null check on a new object.
         */
        private LocalShopInfoBean localShopInfo = new LocalShopInfoBean();

        public LocalShopInfoBean getLocalShopInfo() {
            return localShopInfo;
        }

        public void setLocalShopInfo(LocalShopInfoBean localShopInfo) {
            this.localShopInfo = localShopInfo;
        }

        public static class LocalShopInfoBean {
            /**
             * Null until set. Callers should treat null and an empty list alike when there are no
             * shops to show.
             */
            private List<OtherShopsVOListBean> otherShopsVOList;

            public List<OtherShopsVOListBean> getOtherShopsVOList() {
                return otherShopsVOList;
            }

            public void setOtherShopsVOList(List<OtherShopsVOListBean> otherShopsVOList) {
                this.otherShopsVOList = otherShopsVOList;
            }

            public static class OtherShopsVOListBean {
                /**
                 * Like every field here, shopId is a String. ShopBean in AT_Shop_Item_Entry has
                 * the same shopId, shopName and sellCounts fields, so one shop can be matched
                 * across the two replies by shopId.
                 */
                private String shopId;
                private String shopName;
                private String sellCounts;
                /**
                 * url is stored as given, with no check that it is well formed.
                 */
                private String url;
                /**
                 * Each shop's tagList is null until set, independently of the others. One shop may
                 * have tags while the next has none.
                 */
                private List<TagListBean> tagList;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public List<TagListBean> getTagList() {
                    return tagList;
                }

                public void setTagList(List<TagListBean> tagList) {
                    this.tagList = tagList;
                }

                /**
                 * Each tag is a value/code pair of Strings, with no check that either is present.
                 */
                public static class TagListBean {
                    private String value;
                    private String code;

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
}
