/*
 * Test helper that selects subject 2 on the StandIn setup before logging in, so the logged-in
 * application starts with that subject, and returns what VideoSupport.logIn gives back.
 */
package com.lorrolor.xcedu.netclasss;

import com.lorrolor.xcedu.StandIn;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;

/** Test helper: a sample user's login (subject 经济法). */
public final class NetClassTests {

    private NetClassTests() {
    }

    public static MyAppliction login(String phone, String password) {
        StandIn.withSubjects().changeSubject(2, "经济法");
        return VideoSupport.logIn(phone, password);
    }
}
