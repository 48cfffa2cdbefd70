package com.example.cjn.myapplication.Entry;

/** Result of the one-key sign-in page: the token that customer/passLogin exchanges. */
public class One_Token_Entry {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
