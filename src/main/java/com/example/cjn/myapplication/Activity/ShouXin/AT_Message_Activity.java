/*
 * Collects a loan applicant's job, employer, work and home addresses and one emergency contact,
 * then posts them to the customer contact endpoint. The address fields are filled from a
 * three-level province, city and area picker built once from local JSON in initView. The job and
 * relation fields are filled from a picker whose entries come from the dictionary endpoint,
 * fetched fresh on every tap. Those dictionary choices store codes in jobCode and contactRelation,
 * which Api_contact sends with the typed fields. A successful submit opens AT_OK_Activity.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Entry.AT_Type_ZhiYe_Entry;
import com.example.cjn.myapplication.Entry.JsonBean;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GetJsonDataUtil;
import com.example.cjn.myapplication.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class AT_Message_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_message_work)
    TextView at_message_work;
    @BindView(R.id.atmessage_work_name)
    EditText atmessage_work_name;
    @BindView(R.id.at_message_work_address)
    TextView at_message_work_address;
    @BindView(R.id.at_message_work_alladd)
    EditText at_message_work_alladd;
    @BindView(R.id.at_message_home_address)
    TextView at_message_home_address;
    @BindView(R.id.at_message_home_alladd)
    EditText at_message_home_alladd;
    @BindView(R.id.at_message_lxr_name)
    EditText at_message_lxr_name;
    @BindView(R.id.at_message_gx)
    TextView at_message_gx;
    @BindView(R.id.at_message_photo)
    EditText at_message_photo;
    /**
     * The three option lists are index-aligned: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the areas of city c in that province,
     * which the linked address picker relies on.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Rebuilt on each zhiye_picView call, so it always shows the entries from the latest
     * dictionary response.
     */
    public OptionsPickerView zhiYe_Picker ;

    /**
     * Both codes start empty and change only when the dictionary picker reports a choice, so
     * Api_contact sends an empty string for any choice the user never made.
     */
    public String jobCode = "";
    public String contactRelation = "" ;
    /**
     * zhiye and code are parallel lists: entry i of zhiye is the text shown and entry i of code is
     * the value sent, and both are shared by the job and relation lookups.
     */
    public ArrayList<String> zhiye = new ArrayList<>();
    /**
     * Set by Api_dictionary before the picker is built and used as that picker's title.
     */
    String tittle ="";
    public ArrayList<String> code = new ArrayList<>();

    AT_Type_ZhiYe_Entry at_type_zhiYe_entry = new AT_Type_ZhiYe_Entry();
    /**
     * The bundle is empty; this screen reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_Message_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_message;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_message);
        // Loading the province data here means the address picker needs no network and is ready on
        // the first tap.
        initDatas();
    }

    @OnClick({R.id.at_title_back,
            R.id.at_message_work,
            R.id.at_message_work_address,
            R.id.at_message_home_address,
            R.id.at_message_gx,
            R.id.at_next})
    public void onclick(View view) {
        // Job and relation taps open a picker only after the dictionary response arrives, while
        // address taps open the picker at once from local data.
        switch (view.getId()) {
            case R.id.at_title_back:
                finish();
                break;
            case R.id.at_message_work:
                Api_dictionary("jobType");
                break;
            case R.id.at_message_work_address:
                showPickerView(at_message_work_address);
                break;
            case R.id.at_message_home_address:
                showPickerView(at_message_home_address);
                break;
            case R.id.at_message_gx:
                Api_dictionary("relationType");
                break;
            case R.id.at_next:
                Api_contact();
                break;
            default:
                break;
        }

    }

    private void initDatas() {
        // The parsed list becomes options1Items directly, and the loop below fills the other two
        // levels in the same province order.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city without areas still gets a one-item list holding an empty string, so the
                // third column has an entry at every city index and the picked text ends with the
                // city name.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array to a JsonBean with Gson; if parsing throws, the
     * trace is printed and the elements parsed so far are returned, an empty list when the string
     * is not a JSON array.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                JsonBean jsonBean = gson.fromJson(object.toString(), JsonBean.class);
                detail.add(jsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView(final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For picks 0, 1, 2 the text is options1Items.get(0).getPickerViewText() followed
                // by options2Items.get(0).get(1) and options3Items.get(0).get(1).get(2), joined
                // with no separator.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                textView.setText(tx);
            }
        }).setTitleText("所在地区")
                .setContentTextSize(20)
                .build();
        // Passing all three aligned lists links the columns, so changing the province reloads its
        // cities and changing the city reloads its areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    public void zhiye_picView(final String type) {
        zhiYe_Picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The type passed in decides which view and which code field take the choice;
                // picking index 2 shows zhiye.get(2) and stores code.get(2).
                if(type.equals("jobType")){
                    at_message_work.setText(""+zhiye.get(options1).toString());
                    jobCode = ""+code.get(options1).toString();
                }
                if(type.equals("relationType")){
                    at_message_gx.setText(""+zhiye.get(options1).toString());
                    contactRelation = ""+code.get(options1).toString();
                }

            }
        }).setTitleText(tittle)
                .setContentTextSize(20)
                .build();
        zhiYe_Picker.setPicker(zhiye);
        zhiYe_Picker.show();
    }

    public void Api_dictionary(final String type) {
        if(type.equals("jobType")){
            tittle = "选择职业";
        }
        if(type.equals("relationType")){
            tittle = "选择关系";
        }

        // Clearing before the request keeps entries of the previous type, job or relation, from
        // mixing into the new list.
        zhiye.clear();
        code.clear();

        ShowLoadDialog();
        HashMap map = new HashMap();
        // Each request carries a key16 value taken from Utils.getRandomValue().
        map.put("key16", Utils.getRandomValue());
        map.put("type", "" + type);
        OkhttpUtil.okHttpPost("https://api.lender.example/loanApi/public/dictionary", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_type_zhiYe_entry = gson.fromJson(response, AT_Type_ZhiYe_Entry.class);

                // Both lists are filled in the same loop so value i and code i come from the same
                // dictionary entry.
                for (int i = 0; i < at_type_zhiYe_entry.getData().getDictList().size(); i++) {
                    zhiye.add(at_type_zhiYe_entry.getData().getDictList().get(i).getValue());
                    code.add(at_type_zhiYe_entry.getData().getDictList().get(i).getCode());
                }
                // The picker is built only now, after the lists hold the response data.
                zhiye_picView(type);
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });
    }

    /**
     * Every field goes through "" + so it is sent as a String; the address fields send the text
     * the picker wrote, or the view's current text if no choice was made.
     */
    public void Api_contact() {
        ShowLoadDialog();
        HashMap map = new HashMap();
        map.put("key16", Utils.getRandomValue());
        map.put("jobCode", ""+jobCode); //职业
        map.put("workName", ""+atmessage_work_name.getText().toString()); //企业名
        map.put("workArea", ""+at_message_work_address.getText().toString());//公司地址
        map.put("workAddress", ""+at_message_work_alladd.getText().toString());//公司详细地址
        map.put("homeArea", ""+at_message_home_address.getText().toString());//家庭所在地地址
        map.put("homeAddress", ""+at_message_home_alladd.getText().toString());//家庭所在地地址
        map.put("contactName", ""+at_message_lxr_name.getText().toString());//联系人姓名
        map.put("contactPhone", ""+at_message_photo.getText().toString());//联系人电话
        map.put("contactRelation", ""+contactRelation);//联系人关系


        OkhttpUtil.okHttpPost("https://api.lender.example/loanApi/customer/contact", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Failure paths only dismiss the dialog, leaving the form as entered so the user
                // can tap next again.
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // This screen is not finished here, so going back from AT_OK_Activity returns to
                // the filled form.
                AT_OK_Activity.newInstance(AT_Message_Activity.this);
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });
    }
}
