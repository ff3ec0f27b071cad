package com.lorrolor.xcedu.utils;

/**
 * 自我评分条目的配色：ReadGalleryAdapter 只保存它，条目的颜色由自身的布局给出。
 */
public class GmReadColorManger {
}
