// Stand-in for the face-capture SDK's FaceConfig (a camera device, not rebuilt): the side of
// the square face frame that a capture returns.
package com.baidu.idl.face.platform;

public class FaceConfig {

    private int cropFaceValue = 400;

    public int getCropFaceValue() {
        return cropFaceValue;
    }

    public void setCropFaceValue(int cropFaceValue) {
        this.cropFaceValue = cropFaceValue;
    }
}
