package com.example.cjn.myapplication.Entry;

/** One row of an item's introduction (the JSON array in shopVIPCardVO.content). */
public class AT_Shop_JieShao {

    private String title;
    private String content;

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
}
