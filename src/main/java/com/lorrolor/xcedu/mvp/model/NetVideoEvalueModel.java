package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.mvp.view.RequestResulteView;

/**
 * Function:视频评论列表接口
 */
public interface NetVideoEvalueModel   {
    /**
     * 网络课程视频 获取评论列表
     *
     * @param videoId 视频id
     * @param type   课程课程类型
     * @param resulteView 回调
     */
    public void requestVideoEvalueContent(Context context, String videoId, int type, RequestResulteView resulteView);

    /**
     *  网课视频评价 提交
     *
     * @param targetId 目标视频id
     * @param title 标题
     * @param content 内容
     * @param resulteView 回调
     */
    public void requestVideoEvalueNew(Context context, int targetId, String title, String content, RequestResulteView resulteView);
    /**
     *  网络课程 评论提交
     * @param commentId 评论id
     * @param title
     * @param content 内容
     * @param resulteView 回调
     */
    public  void submitEvalueVideo(Context context, String commentId, String title, String content, RequestResulteView resulteView);
}
