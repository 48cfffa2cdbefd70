// Stand-in for the face-capture SDK's FaceStatusEnum (a camera device, not rebuilt).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_Timeout
}
