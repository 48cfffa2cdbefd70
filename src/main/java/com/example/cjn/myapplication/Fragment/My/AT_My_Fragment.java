/*
 * Shows the "My" tab. initView styles the status bar with ImmersionBar and fills in the stored
 * phone number and a date text. A single click handler routes taps on the menu rows and the title
 * icon to their activities, with views and clicks wired by the generated
 * AT_My_Fragment_ViewBinding.
 */
package com.example.cjn.myapplication.Fragment.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.myapplication.Activity.My.AT_About_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Help_Activity;
import com.example.cjn.myapplication.Activity.My.AT_More_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_News_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.App;
import com.example.cjn.myapplication.Base.BaseFragment;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class AT_My_Fragment extends BaseFragment {
    @BindView(R.id.at_my_time)
    TextView at_my_time;
    @BindView(R.id.at_my_userimg)
    ImageView at_my_userimg;
    @BindView(R.id.at_my_userphone)
    TextView at_my_userphone;

    public static AT_My_Fragment newInstance() {
        return new AT_My_Fragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        // Reads "phone" from App.settings with "" as the default, so a user with no saved phone
        // sees an empty field; appending "" makes sure setText receives a String.
        at_my_userphone.setText(App.settings.getString("phone", "") + "");
        // Appending "" turns whatever Utils.dataTime() returns into text.
        at_my_time.setText(Utils.dataTime() + "");
    }

    /**
     * These ids must match the views the binding class puts listeners on; each click reaches
     * onclick and is dispatched by the switch on its id.
     */
    @OnClick({R.id.at_title_right_img, R.id.at_my_order, R.id.at_my_help, R.id.at_my_userimg, R.id.at_my_more, R.id.at_my_about})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_right_img:
                // The news screen is started with an empty extras Bundle.
                // overridePendingTransition comes right after startActivity so the slide animation
                // applies to this launch.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getActivity(), AT_My_News_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_my_order:
                // The remaining rows call each activity's static newInstance with the host
                // activity.
                AT_Order_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_help:
                AT_Help_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_about:
                AT_About_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_more:
                AT_More_Activity.newInstance(getActivity());
                break;
        }

    }

}
