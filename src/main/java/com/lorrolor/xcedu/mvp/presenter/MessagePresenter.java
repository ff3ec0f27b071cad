/*
 * Serves three screens from one presenter: a page of messages, message deletion, and video info
 * for a class id. Each screen supplies its own view type through its own init method. All three
 * init methods write the same model field, so the model passed last is used by every request,
 * while each view field is read only by its own request's callbacks. A request made before its
 * init method has run finds model or its view field null and throws NullPointerException.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.mvp.contract.MessageContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public class MessagePresenter implements MessageContract.Presenter {
    MessageContract.Model model;
    /**
     * Set only by initGetMsgView and read only by requestMessage's callbacks.
     */
    MessageContract.GetMsgView getMsgView;
    MessageContract.DelMsgView delMsgView;
    MessageContract.VideoMsgView videoMsgView;
    @Override
    public void initGetMsgView(MessageContract.Model model, MessageContract.GetMsgView getMsgView) {
        this.model = model;
        this.getMsgView = getMsgView;
    }

    @Override
    public void requestMessage(Context context, int type, int page, int year) {
        model.requestMessage(context, type, page, year, new ObjectCallBackView<MessageResponseBean>() {
            @Override
            public void onSuccess(MessageResponseBean bean) {
                getMsgView.GetMessageSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                getMsgView.GetMessageError(msg);
            }
        });
    }

    @Override
    public void initDelmMsgView(MessageContract.Model model, MessageContract.DelMsgView delMsgView) {
        // Overwrites the model set by any earlier init call, so passing different model instances
        // for the three views leaves every request on the last one.
        this.model = model;
        this.delMsgView = delMsgView;
    }

    @Override
    public void deleteMessage(Context context, int msgId, ArrayList<Integer> msgList) {
        // Both the single msgId and the list are passed through unchanged. The
        // CommonStatusResponseBean reaches DelMessageSuccess as is, so the view decides what to
        // remove from its display.
        model.deleteMessage(context, msgId, msgList, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                delMsgView.DelMessageSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                delMsgView.DelMessageError(msg);
            }
        });
    }

    @Override
    public void initVideoMsgView(MessageContract.Model model, MessageContract.VideoMsgView videoMsgView) {
        this.model = model;
        this.videoMsgView = videoMsgView;
    }

    @Override
    public void requestVideoInfo(Context context, int classId) {
        // Reports only to videoMsgView, so initVideoMsgView must have run even if the other two
        // views are already set.
        model.requestVideoInfo(context, classId, new ObjectCallBackView<MessageVideoResponseBean>() {
            @Override
            public void onSuccess(MessageVideoResponseBean bean) {
                videoMsgView.VideoMsgSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                videoMsgView.VideoMsgError(msg);
            }
        });
    }
}
