package com.example.cjn.myapplication.OKHttpUtils;

/**
 * The envelope of every reply: {"code":"0000","msg":"...","data":{...}}. Errordata bodies are read
 * with it to show msg.
 */
public class ErrorBean {

    private String code;
    private String msg;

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
}
