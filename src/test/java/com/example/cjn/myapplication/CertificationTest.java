/*
 * Robolectric tests for the certification steps in order: ID photos and real name, face capture,
 * bank-card binding and contact details, each ending on the next screen. signedInBefore brings a
 * new user to a given step by calling the server directly and filling the Constant fields the
 * screens read. shoot drives a photo tile through the camera activity: it takes the result
 * request, runs that activity and feeds its result back. Failure cases check that no next activity
 * was started.
 */
package com.example.cjn.myapplication;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.Utils.BaiDu_Face.FaceDetectExpActivity;
import com.gamerole.orcameralib.CameraActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends ScreenTestBase {
    /**
     * Card number used for every binding in these tests.
     */
    private static final String CARD = "6222020200112233446";

    /** Taps a photo tile, shoots in the camera stand-in and hands its result back; waits for the upload. */
    private static void shoot(AT_PhotoID_Activity photo, int tile) {
        tap(photo.findViewById(tile));
        // The tile asks for a result, so the request is taken from the result queue together with
        // its intent.
        ShadowActivity.IntentForResult request = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), request.intent.getComponent().getClassName());
        // Clears the queue so later checks for a started activity do not find this camera request.
        shadowOf(photo).clearNextStartedActivities();
        CameraActivity camera = launch(request.intent, CameraActivity.class);
        tap(withText(camera.getWindow().getDecorView(), "拍照"));
        assertTrue(camera.isFinishing());
        // Delivers the camera's result code and data to the photo screen as if the camera had
        // returned.
        shadowOf(photo).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The end of the upload is detected by the newest dialog closing.
        idleUntil(() -> !latestDialog().isShowing());
    }

    /** Does through the server what the steps before the given one did; returns the token. */
    private String signedInBefore(String phone, int step) {
        String token = signIn(phone);
        // Steps above 1 have both ID sides read and the real name fetched; steps above 3 also have
        // the face check and a bound card.
        if (step > 1) {
            ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card"));
            ok(call("certify/ocrCard", token, "image", "/9j/4AAQSkZJRg==", "side", "id_card_backside"));
            JsonObject id = ok(call("certify/realName", token));
            // Copies what the photo screen would store, so later screens can show the name and ID
            // number.
            Constant.at_custName = id.get("custName").getAsString();
            Constant.at_idCard = id.get("idCard").getAsString();
        }
        if (step > 3) {
            ok(call("certify/face", token, "image", "/9j/4AAQSkZJRg==", "eventCode", "certify"));
            ok(call("certify/bindApply", token, "bankCard", CARD, "phone", phone));
            ok(call("certify/bindConfirm", token, "bankCard", CARD, "phone", phone,
                    "messageCode", server.smsCode(phone, "bind")));
        }
        return token;
    }

    @Test
    public void idPhotosUploadAndRealNameOpensFaceCheck() {
        String token = signedInBefore("13800000701", 1);
        // Removes photos from earlier runs so the upload depends on the two just shot.
        new File("/sdcard/at/sfz1.jpg").delete();
        new File("/sdcard/at/sfz2.jpg").delete();
        // Cleared so the assertions prove this screen filled them in.
        Constant.at_custName = Constant.at_idCard = "";
        AT_PhotoID_Activity photo = launch(AT_PhotoID_Activity.class);
        shoot(photo, R.id.at_photoid_sfz_1);
        shoot(photo, R.id.at_photoid_sfz_2);
        ImageView front = photo.findViewById(R.id.at_photoid_sfz_img1);
        // The thumbnail loads asynchronously.
        idleUntil(() -> front.getDrawable() != null);
        assertNotNull(front.getDrawable());
        tap(photo.findViewById(R.id.at_login));
        AT_FaceID_Activity face = opened(photo, AT_FaceID_Activity.class);
        JsonObject id = ok(call("certify/realName", token));
        // The screen stored the name and ID number the server now reports.
        assertEquals(id.get("custName").getAsString(), Constant.at_custName);
        assertEquals(id.get("idCard").getAsString(), Constant.at_idCard);
        assertEquals("请确保是" + Constant.at_custName + "本人操作", text(face, R.id.at_face_name));
    }

    @Test
    public void realNameBeforeBothSidesKeepsTheUserOnPhotos() {
        signedInBefore("13800000702", 1);
        AT_PhotoID_Activity photo = launch(AT_PhotoID_Activity.class);
        shoot(photo, R.id.at_photoid_sfz_1);
        // With only the front shot, next should show a dialog and stay.
        tap(photo.findViewById(R.id.at_login));
        idleUntil(() -> !latestDialog().isShowing());
        assertFalse(latestDialog().isShowing());
        // No next screen was started.
        assertNull(shadowOf(photo).getNextStartedActivity());
    }

    @Test
    public void faceFrameIsCertifiedAndBankCardOpens() {
        // Step 2: ID and real name are done, the face check is not.
        signedInBefore("13800000801", 2);
        AT_FaceID_Activity face = launch(AT_FaceID_Activity.class);
        tap(face.findViewById(R.id.at_login));
        FaceDetectExpActivity capture = opened(face, FaceDetectExpActivity.class);
        tap(withText(capture.getWindow().getDecorView(), "开始采集"));
        AT_FaceID_Ok_Activity done = opened(capture, AT_FaceID_Ok_Activity.class);
        assertTrue(capture.isFinishing());
        // The face frame arrives as a Base64 extra; only its bounds are decoded, to check the
        // 400x400 size.
        byte[] jpeg = Base64.decode(done.getIntent().getStringExtra("base64"), Base64.DEFAULT);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals(400, size.outWidth);
        assertEquals(400, size.outHeight);
        tap(done.findViewById(R.id.at_login));
        opened(done, AT_BangKa_Activity.class);
    }

    @Test
    public void bankCardBindsWithTheSmsCodeAndOpensContactInfo() {
        String phone = "13800000901";
        String token = signedInBefore(phone, 2);
        // The face check is done through the server, so binding is the next step.
        ok(call("certify/face", token, "image", "/9j/4AAQSkZJRg==", "eventCode", "certify"));
        AT_BangKa_Activity bind = launch(AT_BangKa_Activity.class);
        assertEquals(Constant.at_custName, text(bind, R.id.at_bangka_name));
        assertEquals(Constant.at_idCard, text(bind, R.id.at_bangka_cord));
        type(bind, R.id.at_bangka_kahao, CARD);
        type(bind, R.id.at_bangka_photo, phone);
        tap(bind.findViewById(R.id.at_bangka_code));
        idleUntil(() -> server.smsCode(phone, "bind") != null);
        String code = server.smsCode(phone, "bind");
        // Keeps the first five characters and changes the last so it never matches: a code ending
        // in 0 gets 1, any other gets 0.
        type(bind, R.id.at_bangka_yanzhengma, code.substring(0, 5) + (code.endsWith("0") ? "1" : "0"));
        tap(bind.findViewById(R.id.at_next));
        idleUntil(() -> !latestDialog().isShowing());
        // A wrong code leaves the user on the bind screen.
        assertNull(shadowOf(bind).getNextStartedActivity());
        type(bind, R.id.at_bangka_yanzhengma, code);
        tap(bind.findViewById(R.id.at_next));
        opened(bind, AT_Message_Activity.class);
        // The server's bank-card certification field reads "11" after binding.
        assertEquals("11", ok(call("customer/refresh", token)).getAsJsonObject("certifyInfo")
                .get("bankcardCertify").getAsString());
    }

    @Test
    public void contactInfoFromPickersOpensTheCreditLine() {
        // Step 4: everything before contact details is done.
        String token = signedInBefore("13800001001", 4);
        AT_Message_Activity contact = launch(AT_Message_Activity.class);
        tap(contact.findViewById(R.id.at_message_work));
        idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "选择职业") != null);
        pick("公务员");
        assertEquals("公务员", text(contact, R.id.at_message_work));
        tap(contact.findViewById(R.id.at_message_work_address));
        pick("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(contact, R.id.at_message_work_address));
        tap(contact.findViewById(R.id.at_message_home_address));
        // With no choices given, the picker's initial selection is kept; the assertion expects its
        // first entries.
        pick();
        assertEquals("北京市北京市东城区", text(contact, R.id.at_message_home_address));
        tap(contact.findViewById(R.id.at_message_gx));
        idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "选择关系") != null);
        pick("配偶");
        assertEquals("配偶", text(contact, R.id.at_message_gx));
        type(contact, R.id.atmessage_work_name, "某公司");
        type(contact, R.id.at_message_work_alladd, "科技园一号");
        type(contact, R.id.at_message_home_alladd, "二号");
        type(contact, R.id.at_message_lxr_name, "张三");
        type(contact, R.id.at_message_photo, "13900001001");
        tap(contact.findViewById(R.id.at_next));
        // Submitting opens the success screen, and the server then reports an open credit line.
        opened(contact, AT_OK_Activity.class);
        JsonObject credit = ok(call("customer/refresh", token)).getAsJsonObject("creditInfo");
        assertEquals("common", credit.get("creditStatus").getAsString());
        assertEquals("20000.00", credit.get("usableAmount").getAsString());
    }
}
