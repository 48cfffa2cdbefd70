package com.example.cjn.myapplication.Entry;

/** One page of the home banner: its image url. */
public class Beam_Xbanner {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
