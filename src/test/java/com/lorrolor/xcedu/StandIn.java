package com.lorrolor.xcedu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.event.GetSubjectListEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import standin.server.StandInServer;

/** Test helper: the stand-in server, started once per JVM, and waiting for its replies. */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer server() {
        return StandInServer.start();
    }

    /**
     * The app asks for the subject configuration at its start, before a test can start the
     * server; the screens ask again with GetSubjectListEvent when it is missing, and so does this.
     * Once an earlier test has started the server, that first request is on its way: its reply is
     * let in first, so that no second reply reaches the screens in the middle of the test.
     */
    public static MyAppliction withSubjects() {
        server();
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        MyAppliction app = MyAppliction.getInstance();
        if (app.getSubjectConfig() == null) {
            EventBus.getDefault().post(new GetSubjectListEvent());
            await(() -> app.getSubjectConfig() != null);
        }
        return app;
    }

    /** Waits (at most 10 s) until the app's HTTP calls are done and their replies are posted. */
    public static void settle() {
        try {
            Field field = BaseHttpServcie.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.currentTimeMillis() + 10_000;
            while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the HTTP reply is in), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
