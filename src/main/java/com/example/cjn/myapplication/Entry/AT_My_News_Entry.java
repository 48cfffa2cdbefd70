/*
 * Holds the parsed appconfig/msgCenter reply: a code/msg envelope whose DataBean carries a list of
 * messages. Each message has a title, content and creation time, all as Strings. createTime is not
 * parsed, so callers must order or format it themselves.
 */
package com.example.cjn.myapplication.Entry;

import java.util.List;

/** Reply of appconfig/msgCenter: the user's messages. */
public class AT_My_News_Entry {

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
         * Null until set, unlike data, which starts as an empty DataBean. Check it before
         * iterating or taking its size.
         */
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public static class MsgListBean {
            private String title;
            private String content;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
