// Stand-in for the face-capture SDK's FaceSDKManager (a camera device, not rebuilt): holds the
// application context and the capture config.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static FaceSDKManager instance;

    private Context context;
    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
