package com.lorrolor.xcedu.router.message;

/**
 * 评论跳转文章详情、问题详情、专辑详情实体
 * 字段同 SkipSupperRouterBean：type number【2文章 4问题 6视频】，targetid【目标id】，objectid【评论id】
 */

public class SkipCommentRouterBean extends SkipSupperRouterBean {
}
