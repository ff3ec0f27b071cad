/*
 * Covers the QR scanner SecondActivity as reached from the home tab: a web-login code, an exchange
 * code, a picture with no code, and the login check before scanning. picture draws text as a QR
 * code into a bitmap with ZXing. scan taps the scan button, builds the scanner from the recorded
 * intent, passes the bitmap to its CaptureFragment's decodeFrame, and returns the scanner's result
 * to HomeActivity. Each controller opened is kept so that @After can pause, stop and destroy it
 * before clearing the user.
 */
package com.lorrolor.xcedu.ui;

import static com.lorrolor.xcedu.VideoSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.common.UserCenter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.HomeEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /**
     * Controllers from home() and scan(), torn down in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        UserCenter.instance().setUserInfo(null);
    }

    private HomeActivity home() {
        StandIn.withSubjects();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    /** A picture of the text's QR code, as the camera would see it (null: a picture without one). */
    private static Bitmap picture(String text) throws Exception {
        // 240 by 240 gives 57,600 ints, all white at first. A null text leaves the whole picture
        // white, with no code.
        int size = 240;
        int[] pixels = new int[size * size];
        java.util.Arrays.fill(pixels, Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // Set cells of the BitMatrix become black. The pixel index is row-major y*size+x, so
            // x=3, y=1 lands at 243.
            for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) if (m.get(x, y)) pixels[y * size + x] = Color.BLACK;
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** Taps scan on the home tab, shows the picture to the scanner and hands its result back. */
    private void scan(HomeActivity home, Bitmap picture) {
        click(home.findViewById(R.id.home_fragment_bar_qscan_btn));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
        // decodeFrame below decodes the given bitmap instead of a camera frame. The scanner must
        // then be finishing, and its result code and intent are handed back to home.
        ActivityController<SecondActivity> c = Robolectric.buildActivity(SecondActivity.class, started).setup();
        opened.add(c);
        ((CaptureFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.second_activity_container)).decodeFrame(picture);
        assertTrue(c.get().isFinishing());
        shadowOf(home).receiveResult(started, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
    }

    @Test
    public void scanningTheWebLoginCodeLogsTheWebPageInOnceConfirmed() throws Exception {
        VideoSupport.logIn("13800001501", "home1501");
        HomeActivity home = home();
        String url = HomeEndpoints.newWebLogin();
        // The token is whatever follows token= in the URL. Adding 6, the length of token=, starts
        // the substring right after it, so ...?token=abc gives abc.
        String token = url.substring(url.indexOf("token=") + 6);
        // The dialog showing at this point is remembered so the await can tell the new
        // confirmation dialog apart from it.
        Dialog agreement = ShadowDialog.getLatestDialog();
        scan(home, picture(url));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After the confirmation, the server binds the token to a user, read back with
        // webLoginUser, and that user must be 1501.
        StandIn.await(() -> HomeEndpoints.webLoginUser(token) != null);
        assertEquals(1501, (int) HomeEndpoints.webLoginUser(token));
        StandIn.await(() -> "网页登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // the same code again is spent
        scan(home, picture(url));
        // Scanning the same URL again gets the expired-code toast, so each token logs in only
        // once.
        StandIn.await(() -> "二维码已失效，请刷新网页后重新扫码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanningAnExchangeCodeExchangesItsClassOnceConfirmed() throws Exception {
        VideoSupport.logIn("13800001501", "home1501");
        // The returned object is the stored code record, so its usedby field can be read after the
        // exchange.
        JsonObject code = StandIn.exchangeCode("XC2026-B2", 204);
        HomeActivity home = home();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The exchange URL carries the code as its code query parameter.
        scan(home, picture("http://127.0.0.1:18765/ec.html?code=XC2026-B2"));
        StandIn.await(() -> ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1501, code.get("usedby").getAsInt());
    }

    @Test
    public void aPictureWithoutACodeFailsAndScanningAsksForALoginFirst() throws Exception {
        VideoSupport.logIn("13800001501", "home1501");
        HomeActivity home = home();
        scan(home, picture(null));
        // A picture with no code decodes nothing, and the failure toast is shown.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        // With the user cleared, the scan button starts a screen whose class name contains Login
        // instead of the scanner.
        UserCenter.instance().setUserInfo(null);
        click(home.findViewById(R.id.home_fragment_bar_qscan_btn));
        String screen = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertTrue(screen, screen.contains("Login"));
    }
}
