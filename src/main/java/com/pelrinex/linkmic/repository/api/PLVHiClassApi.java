/*
 * Declares two Retrofit GET endpoints that fetch a mic token as a PLVHiClassRTCTokenVO wrapped in
 * an RxJava Observable, one under the teach path and one under the watch path. Both send the
 * lesson, channel, user and group ids and a timestamp as query parameters, plus an Authorization
 * header. Any extra entries in the options map are added as further query parameters.
 */
package com.pelrinex.linkmic.repository.api;

import android.support.annotation.NonNull;

import com.pelrinex.linkmic.model.PLVHiClassRTCTokenVO;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PLVHiClassApi {
    @GET("teach/chat/v1/get-app-mic-token")
    Observable<PLVHiClassRTCTokenVO> getTeachMicToken(@Query("lessonId") long lessonId,
                                                      @Query("channelId") String channelId,
                                                      @Query("userId") String userId,
                                                      @Query("groupId") String groupId,
                                                      @Query("timestamp") String timestamp,
                                                      @NonNull @Header("Authorization") String authorization,
                                                      @QueryMap Map<String, String> options);

    /**
     * Differs from the teach call only in its path and the extra leading courseCode query
     * parameter. Callers must pass courseCode first.
     */
    @GET("watch/chat/v1/get-app-mic-token")
    Observable<PLVHiClassRTCTokenVO> getWatchMicToken(@Query("courseCode") String courseCode,
                                                      @Query("lessonId") long lessonId,
                                                      @Query("channelId") String channelId,
                                                      @Query("userId") String userId,
                                                      @Query("groupId") String groupId,
                                                      @Query("timestamp") String timestamp,
                                                      @NonNull @Header("Authorization") String authorization,
                                                      @QueryMap Map<String, String> options);
}
