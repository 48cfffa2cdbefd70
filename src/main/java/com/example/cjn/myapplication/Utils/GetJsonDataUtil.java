/*
 * Reads a whole asset file as UTF-8 text and returns it as one string.
 */
package com.example.cjn.myapplication.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a text file from assets (province.json for the address picker).
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks, so lines are joined with nothing between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // For a missing or unreadable file, the error is logged and the text read so far is
            // returned, an empty string if nothing was read.
            LogE.LogE("读取" + fileName + "失败  " + e);
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    LogE.LogE("" + e);
                }
            }
        }
        return stringBuilder.toString();
    }
}
