/*
 * Holds one stream id's room state: the latest video and screen-share stream info, up to three
 * renderer view wrappers, an active flag and a render mode. Views are addressed by index: 1 is the
 * first view, 2 the second, and any other value the default view. The same mapping is used by
 * getView, setView and clearView. setView also records the index it was given, and getCurrentView
 * reads that slot back through getView. assignStreamInfo sorts incoming info into the video or
 * screen slot by media type and ignores other types.
 */
package com.pelrinex.linkmic.processor.stream;

import com.pelrinex.rtc.urtc.enummeration.URTCSdkMediaType;
import com.pelrinex.rtc.urtc.model.URTCSdkStreamInfo;
import com.pelrinex.rtc.urtc.view.URTCRendererViewWrapper;

/**
 * 保存指定uid的房间内流，及附属属性
 */
public class StreamViewHolder {
    /**
     * 流的uid
     */
    private String streamId;
    /**
     * 视频流信息，可用于判断及更换重复视频流
     */
    private URTCSdkStreamInfo videoStreamInfo;
    /**
     * 屏幕分享流信息，可用于判断及更换重复视频流
     */
    private URTCSdkStreamInfo screenStreamInfo;
    /**
     * 默认视图
     * 只有在currentview的id和两个布局的view都不匹配的时候，更换该默认view的布局
     */
    private URTCRendererViewWrapper defaultView;
    /**
     * 布局1上方SurfaceView视图，用于焦点布局上方
     */
    private URTCRendererViewWrapper firstView;
    /**
     * 布局2上方SurfaceView视图，用于焦点布局下方
     */
    private URTCRendererViewWrapper secondView;
    /**
     * 当前显示的实际视图，由current id所指定
     */
    private int currentViewIndex;
    /**
     * 该uid在房间内是否激活状态(activate)
     */
    private boolean active = false;
    /**
     * 该视图显示的模式，如缩放，拉伸等
     */
    private int renderMode = 1;

    /**
     * Only the id is set here. The render mode starts at 1 and currentViewIndex at 0, so
     * getCurrentView returns defaultView until setView is called.
     */
    public StreamViewHolder(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public URTCSdkStreamInfo getScreenStreamInfo() {
        return screenStreamInfo;
    }

    public void setScreenStreamInfo(URTCSdkStreamInfo screenStreamInfo) {
        this.screenStreamInfo = screenStreamInfo;
    }

    public URTCSdkStreamInfo getVideoStreamInfo() {
        return videoStreamInfo;
    }

    public void setVideoStreamInfo(URTCSdkStreamInfo videoStreamInfo) {
        this.videoStreamInfo = videoStreamInfo;
    }

    public URTCRendererViewWrapper getDefaultView() {
        return defaultView;
    }

    public void setDefaultView(URTCRendererViewWrapper defaultView) {
        this.defaultView = defaultView;
    }

    public URTCRendererViewWrapper getFirstView() {
        return firstView;
    }

    public void setFirstView(URTCRendererViewWrapper firstView) {
        this.firstView = firstView;
    }

    public URTCRendererViewWrapper getSecondView() {
        return secondView;
    }

    public void setSecondView(URTCRendererViewWrapper secondView) {
        this.secondView = secondView;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /**
     * 清空SurfaceView，该方法内部不会释放View资源，请在{@code clearView}后释放View
     *
     * @param viewIndex 清空指定view下标，1为双布局上方view，2为双布局下方view，其他为默认view
     */
    public void clearView(int viewIndex) {
        // Only the reference is dropped and currentViewIndex is left unchanged. If the current
        // slot is cleared, getCurrentView returns null until setView fills it again. Any index
        // other than 1 or 2, such as 0 or -1, clears defaultView.
        switch (viewIndex) {
            case 1:
                firstView = null;
                break;
            case 2:
                secondView = null;
                break;
            default:
                //清空默认view
                defaultView = null;
                break;
        }
    }

    /**
     * 获取指定布局id的surface view
     *
     * @param index 1为双布局上方view，2为双布局下方view，其他为默认view
     * @return 指定渲染view
     */
    public URTCRendererViewWrapper getView(int index) {
        // For example, index 3 falls to the default branch and returns defaultView, the same slot
        // that setView(3, v) would fill.
        switch (index) {
            case 1:
                return firstView;
            case 2:
                return secondView;
            default:
                //获取默认view
                return defaultView;
        }
    }

    /**
     * 保存指定布局id的surface view
     *
     * @param index 1为双布局上方view，2为双布局下方view，其他为默认view
     * @param view  已实例化的SurfaceView视图
     */
    public void setView(int index, URTCRendererViewWrapper view) {
        // The index is stored before the switch and for every value, including values that go to
        // the default slot. getCurrentView therefore follows the last setView call, even if that
        // call passed a null view.
        currentViewIndex = index;
        switch (index) {
            case 1:
                firstView = view;
                break;
            case 2:
                secondView = view;
                break;
            default:
                defaultView = view;
                break;
        }
    }

    /**
     * 返回当前所保存的最新使用的view
     *
     * @return urtc surface view wrapper
     */
    public URTCRendererViewWrapper getCurrentView() {
        // Returns the slot named by the latest setView index, not whichever view happens to be
        // non-null, so the result can be null.
        return getView(currentViewIndex);
    }

    /**
     * 更新流信息，只能更新流类型为MEDIATYPE_VIDEO 或 {@link URTCSdkMediaType#UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN}
     * 的流信息，保存两种流分别设定属性
     *
     * @param streamInfo 待更新流信息
     */
    public void assignStreamInfo(URTCSdkStreamInfo streamInfo) {
        // streamInfo must not be null, since it is dereferenced here.
        URTCSdkMediaType mediaType = streamInfo.getMediaType();
        // A switch on a null enum throws NullPointerException, so a missing media type is mapped
        // to the NULL constant. That constant falls to the default branch and leaves both stored
        // stream infos unchanged.
        mediaType = mediaType == null ? URTCSdkMediaType.UCLOUD_RTC_SDK_MEDIA_TYPE_NULL : mediaType;
        switch (mediaType) {
            case UCLOUD_RTC_SDK_MEDIA_TYPE_VIDEO:
                // Overwrites any earlier video info, so the most recently assigned stream of each
                // type wins.
                this.videoStreamInfo = streamInfo;
                break;
            case UCLOUD_RTC_SDK_MEDIA_TYPE_SCREEN:
                this.screenStreamInfo = streamInfo;
                break;
            default:
                break;
        }
    }

}
