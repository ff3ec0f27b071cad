/*
 * Defines the roles for three message operations: listing messages, deleting a batch, and fetching
 * video info for one message. Each operation has its own view interface and its own init method on
 * the presenter, so a screen binds only the views it uses. All three model calls share one Model
 * type and report through typed ObjectCallBackView callbacks.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public interface MessageContract {
    public interface Model {
        void requestMessage(Context context, int type, int moduleid, int labelid, ObjectCallBackView<MessageResponseBean> mGetMessageView);

        /**
         * The Integer values to delete travel as one ArrayList in a single call. The outcome is a
         * CommonStatusResponseBean rather than the deleted records.
         */
        void deleteMessage(Context context, int type, ArrayList<Integer> list, ObjectCallBackView<CommonStatusResponseBean> mDelView);

        void requestVideoInfo(Context context, int messageId, ObjectCallBackView<MessageVideoResponseBean> mVideoView);
    }

    public interface Presenter {
        /**
         * Each init method takes the model again, so the three views can be bound one at a time in
         * any combination.
         */
        void initGetMsgView(Model model, MessageContract.GetMsgView mGetMessageView);

        void initDelmMsgView(Model model, MessageContract.DelMsgView mDelView);

        void requestMessage(Context context, int type, int moduleid, int labelid);

        void deleteMessage(Context context, int type, ArrayList<Integer> list);

        void requestVideoInfo(Context context, int messageId);

        void initVideoMsgView(Model model, MessageContract.VideoMsgView mVideoView);
    }

    public interface GetMsgView {
        void GetMessageSuccess(MessageResponseBean sonjectihstoryRecordResponseBean);

        void GetMessageError(String error);
    }

    public interface DelMsgView {
        void DelMessageSuccess(CommonStatusResponseBean sonjectihstoryRecordResponseBean);

        void DelMessageError(String error);
    }

    public interface VideoMsgView {
        void VideoMsgSuccess(MessageVideoResponseBean sonjectihstoryRecordResponseBean);

        void VideoMsgError(String error);
    }


}
