package com.lorrolor.xcedu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.event.GetSubjectListEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import standin.server.StandInServer;

/** Test helper: the stand-in server, started once per JVM, what a test sets in it, and waiting for its replies. */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer server() {
        return StandInServer.start();
    }

    /** Marks the user's order paid: the test's own call, as the stand-in's pay side answers unpaid. */
    public static void pay(int userId, String orderId) {
        for (JsonElement e : server().store.userList("orders", userId)) {
            // The ids are compared as JSON strings, so only an orderid stored as the same string
            // matches. If nothing matches, the test fails with the id.
            if (new JsonPrimitive(orderId).equals(e.getAsJsonObject().get("orderid"))) {
                e.getAsJsonObject().addProperty("paystatus", 1);
                return;
            }
        }
        throw new AssertionError(orderId);
    }

    /** Adds a usable exchange code for the net class (the sample data holds none) and returns it. */
    public static JsonObject exchangeCode(String code, int productid) {
        JsonObject added = new JsonObject();
        added.addProperty("code", code);
        added.addProperty("productid", productid);
        // The added code is returned so the test can use or check it.
        server().store.sample.getAsJsonArray("exchangecodes").add(added);
        return added;
    }

    /**
     * The app asks for the subject configuration at its start, before a test can start the
     * server; the screens ask again with GetSubjectListEvent when it is missing, and so does this.
     * Once an earlier test has started the server, that first request is on its way: its reply is
     * let in first, so that no second reply reaches the screens in the middle of the test.
     */
    public static MyAppliction withSubjects() {
        server();
        // This lets the start-up request finish and its reply run on the main looper before the
        // config is checked.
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
            // The app's static OkHttp client is private. Null means no call has been made yet, so
            // there is nothing to wait for.
            Field field = BaseHttpServcie.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.currentTimeMillis() + 10_000;
            // The loop polls every 10 ms. After 10 s it returns without failing, which leaves the
            // caller's own check to catch a late reply.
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
            // Replies are posted to the main looper, so the looper is run before each check.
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
