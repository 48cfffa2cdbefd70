/*
 * Gives an IndicatorViewPager its tab views and pages: tab i shows CONTENT[i], and page i is
 * fragmentList.get(i). getCount uses only CONTENT.length, so fragmentList must hold at least as
 * many fragments as there are titles.
 */
package com.example.cjn.myapplication.Adapter.HuanKuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * Tabs and pages of the indicator: one tab TextView per title, one page per fragment, in the
 * same order.
 */
public class HJ_Writer_My_Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    String[] CONTENT;
    List<Fragment> fragmentList;
    LayoutInflater inflater;

    public HJ_Writer_My_Adapter(Context context, FragmentManager fragmentManager, String[] CONTENT, List<Fragment> fragmentList) {
        super(fragmentManager);
        this.CONTENT = CONTENT;
        this.fragmentList = fragmentList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The title array alone sets the number of tabs and pages. With 3 titles, for example,
        // pages 0 to 2 are requested from fragmentList.
        return CONTENT.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused, and only its text is reset.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hj_writer_tab, container, false);
        }
        // The cast requires the root of hj_writer_tab to be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(CONTENT[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragmentList.get(position);
    }
}
