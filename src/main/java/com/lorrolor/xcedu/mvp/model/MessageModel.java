/*
 * Lists messages, deletes them and loads video info for them, each through a new MessageService
 * per call. Every method hands its arguments and the caller's typed callback straight to the
 * service, so paging, deletion status and video details reach the caller already typed.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageResponseBean;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.mvp.contract.MessageContract;
import com.lorrolor.xcedu.net.MessageService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

import java.util.ArrayList;

public class MessageModel implements MessageContract.Model {
    @Override
    public void requestMessage(Context context, int type, int pageNum, int pageSize, ObjectCallBackView<MessageResponseBean> responseBeanObjectCallBackView) {

        MessageService service = new MessageService(context);
        // pageNum and pageSize are forwarded unchanged, so page numbering follows whatever base
        // the service uses.
        service.requestMessageList(type, pageNum, pageSize, responseBeanObjectCallBackView);

    }

    @Override
    public void deleteMessage(Context context, int type, ArrayList<Integer> list, ObjectCallBackView<CommonStatusResponseBean> statusResponseBeanObjectCallBackView) {
        MessageService service = new MessageService(context);
        // The list of message ids is handed over as is; an empty list is not checked here.
        service.delMessageList( type, list, statusResponseBeanObjectCallBackView);
    }
    @Override
    public void requestVideoInfo(Context context, int classId, ObjectCallBackView<MessageVideoResponseBean> callBackView) {
        MessageService service=new MessageService(context);
        service.requestMessageVideo( classId, callBackView);
    }
}
