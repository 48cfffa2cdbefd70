/*
 * Holds the parsed public/dictionary reply: a code/msg envelope whose DataBean lists the
 * code/value rows of one dictionary type. Nothing here enforces unique codes, and the rows keep
 * the order they were set in.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of public/dictionary: the code/value rows of one dictionary type. */
public class AT_Type_ZhiYe_Entry {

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
         * Null until set. Each row's code field is separate from the envelope's code, though both
         * are read through getCode().
         */
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }

        public void setDictList(List<DictListBean> dictList) {
            this.dictList = dictList;
        }

        public static class DictListBean {
            private String code;
            private String value;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
