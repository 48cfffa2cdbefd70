package com.example.cjn.myapplication.Utils.BaiDu_Face;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;

/**
 * Prepares the face capture before FaceDetectExpActivity opens: starts the SDK and sets the size
 * of the face frame it hands back.
 */
public class FaceSDKManagerUtils {

    private static FaceSDKManagerUtils instance;

    public static FaceSDKManagerUtils getInstance() {
        if (instance == null) {
            instance = new FaceSDKManagerUtils();
        }
        return instance;
    }

    //初始化人脸SDK
    public void FaceSDKInit(Context context) {
        FaceSDKManager.getInstance().initialize(context);
    }

    //采集参数：人脸图片边长400px
    public void FaceSDKForClockConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setCropFaceValue(400);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
