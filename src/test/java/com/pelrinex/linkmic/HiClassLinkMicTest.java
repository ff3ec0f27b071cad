/*
 * Exercises the link-mic token requests of PLVHiClassApi against a local StandInServer, along with
 * the stream bookkeeping of StreamViewHolder. The api helper builds a Retrofit client with Gson
 * conversion and RxJava2 call adapters, so each request is read with blockingFirst. tokenOf
 * creates an app token for a stored user, and the tests send it as the auth argument. The second
 * test gives a holder streams of several media types and checks that the video and screen slots
 * are filled separately.
 */
package com.pelrinex.linkmic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;

import com.pelrinex.linkmic.model.PLVHiClassRTCTokenVO;
import com.pelrinex.linkmic.processor.stream.StreamViewHolder;
import com.pelrinex.linkmic.repository.api.PLVHiClassApi;
import com.pelrinex.rtc.urtc.enummeration.URTCSdkMediaType;
import com.pelrinex.rtc.urtc.model.URTCSdkStreamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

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
        // The arguments after courseCode are fixed values that the teacher request repeats;
        // blockingFirst blocks until the first response arrives.
        return api().getWatchMicToken(courseCode, 5022, "3000502", userId, "g1", "1700000000", auth, Collections.emptyMap()).blockingFirst();
    }

    @Test
    public void fetchesAMicTokenForTheLessonsChannel() {
        PLVHiClassRTCTokenVO vo = watch("C502", "1101", tokenOf(1101));
        assertEquals(200, vo.getCode());
        // The response echoes the channel passed in the request and carries a 32-character token.
        assertEquals("3000502", vo.getData().getChannelId());
        assertEquals(32, vo.getData().getToken().length());

        PLVHiClassRTCTokenVO teach = api().getTeachMicToken(5022, "3000502", "1102", "g1", "1700000000", tokenOf(1102),
                Collections.singletonMap("role", "teacher")).blockingFirst();
        assertEquals(200, teach.getCode());
        // A second user in the teacher role must receive a token different from the watcher's.
        assertNotEquals(vo.getData().getToken(), teach.getData().getToken());
    }

    @Test
    public void keepsVideoAndScreenStreamsApart() {
        StreamViewHolder holder = new StreamViewHolder("u1");
        URTCSdkStreamInfo video = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO);
        URTCSdkStreamInfo screen = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN);
        holder.assignStreamInfo(video);
        holder.assignStreamInfo(screen);
        // A null media type and the NULL type are both ignored, so neither slot changes.
        holder.assignStreamInfo(info(null));
        holder.assignStreamInfo(info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_NULL));
        assertSame(video, holder.getVideoStreamInfo());
        assertSame(screen, holder.getScreenStreamInfo());

        URTCSdkStreamInfo newer = info(URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO);
        // A later video stream replaces the earlier one in the video slot, and the screen slot is
        // left as it was.
        holder.assignStreamInfo(newer);
        assertSame(newer, holder.getVideoStreamInfo());
        assertSame(screen, holder.getScreenStreamInfo());
    }

    /**
     * Builds a stream info that sets only its media type, the one field these tests vary.
     */
    private static URTCSdkStreamInfo info(URTCSdkMediaType type) {
        URTCSdkStreamInfo info = new URTCSdkStreamInfo();
        info.setMediaType(type);
        return info;
    }
}
