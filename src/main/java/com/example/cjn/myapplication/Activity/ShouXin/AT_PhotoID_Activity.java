/*
 * Captures the front and back of an ID card and submits the real-name check for the loan flow.
 * Each card button opens CameraActivity with a fixed output file and its own request code.
 * onActivityResult then shows that file in the matching image view and sends an image string to
 * the OCR endpoint with the card side. The login button calls the real-name endpoint, copies the
 * returned ID number and name into Constant's fields, and opens AT_FaceID_Activity.
 */
package com.example.cjn.myapplication.Activity.ShouXin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.myapplication.Base.BaseActivity;
import com.example.cjn.myapplication.Constant;
import com.example.cjn.myapplication.Entry.AT_PhotoID_Entry;
import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.GlideRoundTransform;
import com.example.cjn.myapplication.Utils.LogE;
import com.example.cjn.myapplication.Utils.Utils;
import com.gamerole.orcameralib.CameraActivity;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class AT_PhotoID_Activity extends BaseActivity {

    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photoid_sfz_img1)
    ImageView at_photoid_sfz_img1;
    @BindView(R.id.at_photoid_sfz_img2)
    ImageView at_photoid_sfz_img2;
    /**
     * Replaced by each real-name response.
     */
    AT_PhotoID_Entry at_photoID_entry = new AT_PhotoID_Entry();
    /**
     * The bundle is empty; this screen reads no extras.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_PhotoID_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.at_photoid;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        at_title_tv.setText(R.string.at_photoid);
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_login,
            R.id.at_photoid_sfz_1,
            R.id.at_photoid_sfz_2})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_login:
                Api_realName();
                break;
            case R.id.at_photoid_sfz_1:
                // CameraActivity gets the file path to write and the card side to frame; request
                // code 10001 must match the front branch in onActivityResult.
                Intent intent = new Intent(this, CameraActivity.class);
                //用来存放截取的照片存储的路径
                intent.putExtra("outputFilePath", "/sdcard/at/sfz1.jpg");
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent , 10001);
                break;
            case R.id.at_photoid_sfz_2:
                // Same as the front, with its own file and request code 10002 for the back branch.
                Intent intent2 = new Intent(this, CameraActivity.class);
                //用来存放截取的照片存储的路径
                intent2.putExtra("outputFilePath", "/sdcard/at/sfz2.jpg");
                intent2.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent2 , 10002);
                break;
            default:
                break;
        }

    }

    /**
     * Posts the image string with its side label; every callback only dismisses the loading
     * dialog, and nothing from the reply is kept.
     */
    public void Api_ocrCard(String img , final String type) {
        ShowLoadDialog();
        HashMap map = new HashMap();
        map.put("key16", Utils.getRandomValue());
        map.put("image", ""+img);
        map.put("side", ""+type);

        OkhttpUtil.okHttpPost("https://api.lender.example/loanApi/certify/ocrCard", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });



    }
    /**
     * Sends only the key16 value. On a reply, Gson parses it, the ID number and customer name are
     * stored in Constant for later screens, and the face-check screen is opened.
     */
    public void Api_realName() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap();

        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.lender.example/loanApi/certify/realName", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_photoID_entry = gson.fromJson(response, AT_PhotoID_Entry.class);
                Constant.at_idCard = at_photoID_entry.getData().getIdCard() ;
                Constant.at_custName = at_photoID_entry.getData().getCustName() ;

                AT_FaceID_Activity.newInstance(AT_PhotoID_Activity.this);

            }

            @Override
            public void Errordata(String errorData) {
                DismissLoadDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture is only logged; the image view and OCR state stay as they were.
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogE( "requestCode:   " + requestCode + "       resultCode:   " + resultCode);
        if (requestCode == 10001) {// 身份证正面拍照
            if (resultCode == RESULT_CANCELED) {
                LogE.LogE("身份证正面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                LogE.LogE("身份证正面拍照完成");
                //照片的路径
                File file = new File("/sdcard/at/sfz1.jpg");
                // Skipping the memory cache and using DiskCacheStrategy.NONE makes Glide read the
                // file every time, so a retaken photo at the same path shows the new image, not a
                // cached one.
                Glide.with(this)
                        .load(file)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .transform(new CenterCrop(), new GlideRoundTransform(this, 3))
                        .into(at_photoid_sfz_img1);
                // The front is submitted with side "id_card" and the string returned by
                // Utils.SFZZ_YS.
                Api_ocrCard(Utils.SFZZ_YS(this),"id_card");
            }

        } else if (requestCode == 10002) {// 身份证反面拍照
            if (resultCode == RESULT_CANCELED) {
                LogE.LogE( "身份证反面拍照取消了");
            }

            if (resultCode == RESULT_OK) {
                LogE.LogE( "身份证反面拍照完成");
                //照片的路径
                File file = new File("/sdcard/at/sfz2.jpg");
                Glide.with(this)
                        .load(file)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .transform(new CenterCrop(), new GlideRoundTransform(this, 3))
                        .into(at_photoid_sfz_img2);
                // The back is submitted with side "id_card_backside" and the string returned by
                // Utils.SFZF_YS.
                Api_ocrCard(Utils.SFZF_YS(this),"id_card_backside");

            }
        }
    }
}
