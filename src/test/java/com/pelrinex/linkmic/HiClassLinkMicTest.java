package com.pelrinex.linkmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.pelrinex.linkmic.model.PLVHiClassRTCTokenVO;
import com.pelrinex.linkmic.processor.stream.StreamViewHolder;
import com.pelrinex.linkmic.repository.api.PLVHiClassApi;
import com.pelrinex.rtc.urtc.enummeration.URTCSdkMediaType;
import com.pelrinex.rtc.urtc.model.URTCSdkStreamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HiClassLinkMicTest {

    private static PLVHiClassApi api() {
        StandInServer.start();
        return new Retrofit.Builder()
                .baseUrl(StandInServer.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PLVHiClassApi.class);
    }

    /** An app login token of the sample user, as the Authorization header carries it. */
    private static String tokenOf(int userId) {
        StandInServer server = StandInServer.start();
        return server.store.newToken(server.store.userById(userId));
    }

    private static PLVHiClassRTCTokenVO watch(String courseCode, String userId, String auth) {
        return api().getWatchMicToken(courseCode, 5022, "3000502", userId, "g1", "1700000000", auth, Collections.emptyMap()).blockingFirst();
    }

    @Test
    public void fetchesAMicTokenForTheLessonsChannel() {
        PLVHiClassRTCTokenVO vo = watch("C502", "1101", tokenOf(1101));
        assertEquals(200, vo.getCode());
        assertEquals("3000502", vo.getData().getChannelId());
        assertEquals(32, vo.getData().getToken().length());

        PLVHiClassRTCTokenVO teach = api().getTeachMicToken(5022, "3000502", "1102", "g1", "1700000000", tokenOf(1102),
                Collections.singletonMap("role", "teacher")).blockingFirst();
        assertEquals(200, teach.getCode());
        assertNotEquals(vo.getData().getToken(), teach.getData().getToken());
    }

    @Test
    public void refusesWrongCallersAndReportsAServerDown() {
        assertEquals(401, watch("C502", "1101", "nobody").getCode());
        assertEquals(403, watch("C502", "1102", tokenOf(1101)).getCode());
        PLVHiClassRTCTokenVO wrongCode = watch("C501", "1101", tokenOf(1101));
        assertEquals(403, wrongCode.getCode());
        assertNull(wrongCode.getData());
        assertEquals(403, api().getTeachMicToken(5022, "3000502", "1101", "g1", "1", tokenOf(1101), Collections.emptyMap()).blockingFirst().getCode());
        assertEquals(404, api().getTeachMicToken(5022, "3000501", "1102", "g1", "1", tokenOf(1102), Collections.emptyMap()).blockingFirst().getCode());
        try {
            StandInServer.start().setDown(true);
            api().getWatchMicToken("C502", 5022, "3000502", "1101", "g1", "1", tokenOf(1101), Collections.emptyMap()).blockingFirst();
            fail("a reply while the server is down");
        } catch (HttpException e) {
            assertEquals(503, e.code());
        } finally {
            StandInServer.start().setDown(false);
        }
    }

    @Test
    public void keepsVideoAndScreenStreamsApart() {
        StreamViewHolder holder = new StreamViewHolder("u1");
        URTCSdkStreamInfo video = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO);
        URTCSdkStreamInfo screen = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN);
        holder.assignStreamInfo(video);
        holder.assignStreamInfo(screen);
        holder.assignStreamInfo(info(null));
        holder.assignStreamInfo(info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_NULL));
        assertSame(video, holder.getVideoStreamInfo());
        assertSame(screen, holder.getScreenStreamInfo());

        URTCSdkStreamInfo newer = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO);
        holder.assignStreamInfo(newer);
        assertSame(newer, holder.getVideoStreamInfo());
        assertSame(screen, holder.getScreenStreamInfo());
    }

    private static URTCSdkStreamInfo info(URTCSdkMediaType type) {
        URTCSdkStreamInfo info = new URTCSdkStreamInfo();
        info.setMediaType(type);
        return info;
    }
}
