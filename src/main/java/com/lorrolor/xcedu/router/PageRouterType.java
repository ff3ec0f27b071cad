package com.lorrolor.xcedu.router;

/**
 * description： App 页面跳转树形结构
 */

public class PageRouterType {

    /**
     * 首页跳转类型
     */
    public static final String PAGE_TYPE_HOME_CLASS = Home.Class;
    public static final String PAGE_TYPE_HOME_BOOK = Home.Book;
    public static final String PAGE_TYPE_HOME_ARTICLE = Home.Article;
    public static final String PAGE_TYPE_HOME_DAYEXER = Home.Dayexer;
    public static final String PAGE_TYPE_HOME_LIVE = Home.LiveRoom;


    /**
     * Home 页面模块
     */
    public class Home {

        private static final String BASE = "home://";

        public static final String Class = BASE + "class";//课程详情
        public static final String Book = BASE + "book";//图书详情
        public static final String Article = BASE + "article";//文章详情
        public static final String Dayexer = BASE + "dayexer";//每日一练
        public static final String LiveRoom = BASE + "live";//直播详情

    }


}
