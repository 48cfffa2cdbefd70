package com.example.cjn.myapplication.Utils.BaiDu_Face;

import android.graphics.Bitmap;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.myapplication.Utils.AT_Toast;

import java.io.ByteArrayOutputStream;

/**
 * The face capture page. When a face frame is taken it is sent on as a Base64 JPEG to
 * AT_FaceID_Ok_Activity, and this page closes; otherwise the reason is shown.
 */
public class FaceDetectExpActivity extends FaceDetectActivity {

    @Override
    protected void onDetectCompletion(FaceStatusEnum status, String message, Bitmap face) {
        if (status == FaceStatusEnum.OK && face != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            face.compress(Bitmap.CompressFormat.JPEG, 80, out);
            String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            AT_FaceID_Ok_Activity.newInstance(this, base64);
            finish();
        } else {
            AT_Toast.AT_Toast("" + message);
        }
    }
}
