// Stand-in for the Android-PickerView library's OptionsPickerView (not served): a bottom dialog
// with one to three linked columns of rows to tap, "取消" and "确定".
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int textSize;
    private final float density;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final int[] selected = new int[3];
    private final LinearLayout[] columns = new LinearLayout[3];
    private Dialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.textSize = textSize;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        fillColumns(0);
        dialog.show();
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText("取消", Color.parseColor("#666666"));
        TextView titleView = barText(title, Color.parseColor("#333333"));
        TextView confirm = barText("确定", Color.parseColor("#006CFF"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(context);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int c = 0; c < count; c++) {
            ScrollView scroll = new ScrollView(context);
            columns[c] = new LinearLayout(context);
            columns[c].setOrientation(LinearLayout.VERTICAL);
            scroll.addView(columns[c]);
            wheels.addView(scroll, new LinearLayout.LayoutParams(0, dp(220), 1));
        }
        root.addView(wheels);

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /** Rebuilds column from and the ones to its right from the current selection. */
    private void fillColumns(int from) {
        for (int c = from; c < columns.length; c++) {
            if (columns[c] == null) {
                continue;
            }
            List<?> items = itemsOf(c);
            if (selected[c] >= items.size()) {
                selected[c] = 0;
            }
            columns[c].removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                final int column = c;
                final int index = i;
                TextView row = new TextView(context);
                row.setText(textOf(items.get(i)));
                row.setTextSize(textSize);
                row.setGravity(Gravity.CENTER);
                row.setPadding(0, dp(8), 0, dp(8));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected[column] = index;
                        for (int k = column + 1; k < selected.length; k++) {
                            selected[k] = 0;
                        }
                        fillColumns(column);
                    }
                });
                columns[c].addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            highlight(c);
        }
    }

    private void highlight(int c) {
        for (int i = 0; i < columns[c].getChildCount(); i++) {
            TextView row = (TextView) columns[c].getChildAt(i);
            boolean on = i == selected[c];
            row.setSelected(on);
            row.setTextColor(on ? Color.parseColor("#006CFF") : Color.parseColor("#888888"));
            row.setBackgroundColor(on ? Color.parseColor("#E6F0FF") : Color.TRANSPARENT);
        }
    }

    private List<?> itemsOf(int c) {
        List<?> items;
        if (c == 0) {
            items = options1;
        } else if (c == 1) {
            items = at(options2, selected[0]);
        } else {
            List<? extends List<?>> cities = at(options3, selected[0]);
            items = at(cities, selected[1]);
        }
        return items == null ? Collections.emptyList() : items;
    }

    private static <T> T at(List<T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String textOf(Object item) {
        if (item instanceof String || item == null) {
            return String.valueOf(item);
        }
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
