/*
 * Stores and reads app settings in one SharedPreferences file named by SHARE_NAME, through one
 * shared instance. initSharedPreference must run once with a Context before getInstance is used,
 * because until then getInstance returns null. Each put method opens an editor, writes one key and
 * commits it at once. Each get method reads that key and falls back to a fixed default when the
 * key has never been written or after Delete has cleared the file. Two settings are kept per
 * subject by appending the subject id to a key prefix.
 */
package com.lorrolor.xcedu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class SaveAppSettingUtil implements Serializable {
    /**
     * File name passed to getSharedPreferences; changing it opens a different, empty store, so
     * values written under the old name are no longer read.
     */
    private static final String SHARE_NAME = "save_app_setting_sp";

    //题目重做错数限制
    private static final String KEY_NAME_KEY_REMOVE_ERROR_NUM = "key_name_remove_error_num";

    //答案页的风格
    private static final String KEY_NAME_KEY_ANSWER_STYLE = "key_name_answer_style";

    //答案界面自动下一题
    private static final String KEY_NAME_KEY_ANSWER_AUTO_NEXT = "key_name_answer_auto_next";

    //是否有购买题目
    private static final String KEY_NAME_KEY_QUESTION_BUY_STATUS = "key_name_question_buy_status";

    //答案界面字体大小
    private static final String KEY_NAME_KEY_ANSWER_FONTSIZE = "key_name_answer_fontsize";

    //上次选择的老师的年份
    private static final String KEY_NAME_KEY_MY_NET_CLASS_LAST_YEAR = "key_name_my_net_class_last_year";

    //上次选择的老师的标签
    private static final String KEY_NAME_KEY_MY_NET_CLASS_LAST_TAGID = "key_name_my_net_class_last_tagid";

    //是否同意协议
    private static final String KEY_NAME_AGREEMENT_DIALOG_STATUS = "key_name_agreement_dialog_status";

    //记录用户选择科目的信息
    private static final String KEY_NAME_SELECT_SUBJECT_INFO = "key_name_select_syubject_info";

    //用户退出登录后已经查看了几条引导页
    private static final String KEY_NAME_USER_LOOK_GUIDE_INFO_NUM = "key_name_user_look_guide_info_num";




    /**
     * Set once in the constructor and used by every accessor below.
     */
    private  SharedPreferences msp;

    /**
     * Holds the single instance made by initSharedPreference and stays null until that call.
     */
    private static SaveAppSettingUtil	s_SharedTextListUtil = null;

    /**
     * Later calls keep the first instance, so the Context of the first call decides the store;
     * synchronized so that two threads cannot both create an instance.
     */
    public static synchronized void initSharedPreference(Context context) {
        if (null == s_SharedTextListUtil) {
            s_SharedTextListUtil = new SaveAppSettingUtil(context);
        }
    }

    /**
     * Creates nothing itself: callers get null if initSharedPreference has not yet run.
     */
    public static synchronized SaveAppSettingUtil getInstance() {
        return s_SharedTextListUtil;
    }


    @SuppressLint("WrongConstant")
    public SaveAppSettingUtil(Context con) {

        // The constructor is public, so a caller can also build a separate instance over the same
        // file besides the shared one.
        msp = con.getSharedPreferences(SHARE_NAME, Context.MODE_APPEND);

    }


    /**
     * 记录错题可重做的错题数量
     * @param statu
     */
    public synchronized void putErrorRemoveNum(int statu){
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(KEY_NAME_KEY_REMOVE_ERROR_NUM,statu);
        // commit writes synchronously before returning, so a get right after it sees the new
        // value.
        editor.commit();
    }
    /**
     * 获取错题可重做的错题数量
     */
    public synchronized int getErrorRemoveNum(){
        // Returns 1 when nothing has been stored.
        return msp.getInt(KEY_NAME_KEY_REMOVE_ERROR_NUM,1);
    }

    /**
     * 记录答题界面的风格
     * @param statu
     */
    public synchronized void putAnswerStyle(int statu){
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(KEY_NAME_KEY_ANSWER_STYLE,statu);
        editor.commit();
    }
    /**
     * 获取答题界面的风格
     */
    public synchronized int getAnswerStyle(){
        // Returns 1 until putAnswerStyle has stored another value.
        return msp.getInt(KEY_NAME_KEY_ANSWER_STYLE,1);
    }

    /**
     * 答案界面自动切换
     * @param statu
     */
    public synchronized void putAnswerAutoNext(boolean statu){
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_KEY_ANSWER_AUTO_NEXT,statu);
        editor.commit();
    }
    /**
     * 获取答案界面自动切换
     */
    public synchronized boolean getAnswerAutoNext(){
        // Returns false until putAnswerAutoNext has stored true.
        return msp.getBoolean(KEY_NAME_KEY_ANSWER_AUTO_NEXT,false);
    }
    /**
     * 记录是否有购买题目
     * @param statu
     */
    public synchronized void putQuestionBuyStatus(boolean statu){
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_KEY_QUESTION_BUY_STATUS,statu);
        editor.commit();
    }
    /**
     * 获取是否有购买题目
     */
    public synchronized boolean getQuestionBuyStatus(){
        return msp.getBoolean(KEY_NAME_KEY_QUESTION_BUY_STATUS,false);
    }
    /**
     * 存储答案界面字体大小
     * @param statu
     */
    public synchronized void putAnswerFontSize(int statu){
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(KEY_NAME_KEY_ANSWER_FONTSIZE,statu);
        editor.commit();
    }
    /**
     * 获取答案界面字体大小
     */
    public synchronized int getAnswerFontSize(){
        // Returns 16 until putAnswerFontSize has stored another size.
        return msp.getInt(KEY_NAME_KEY_ANSWER_FONTSIZE,16);
    }
    /**
     * 记录上次选择的年度
     * @param statu
     * @param subjectId
     */
    public synchronized void putMyNetClassLastYear(String subjectId,String statu){
        SharedPreferences.Editor editor = msp.edit();
        // The key is the prefix plus the subject id, so subject "12" is stored under
        // "key_name_my_net_class_last_year12", and a null id gives the suffix "null".
        editor.putString(KEY_NAME_KEY_MY_NET_CLASS_LAST_YEAR+subjectId,statu);
        editor.commit();
    }
    /**
     * 根据科目ID获取上一次选择老师的年份
     * @param subjectId
     */
    public synchronized String getMyNetClassLastYear( String subjectId){
        // Yields an empty string for a subject with no stored year.
        return msp.getString(KEY_NAME_KEY_MY_NET_CLASS_LAST_YEAR+subjectId,"");
    }

    /**
     * 记录上次选择老师的的标签
     * @param tagId
     * @param subjectId
     */
    public synchronized void putMyNetClassLastTagId(String subjectId,int tagId){
        SharedPreferences.Editor editor = msp.edit();
        // Uses the same prefix-plus-subject-id scheme as the year, so each subject keeps its own
        // tag.
        editor.putInt(KEY_NAME_KEY_MY_NET_CLASS_LAST_TAGID+subjectId,tagId);
        editor.commit();
    }
    /**
     * 根据科目ID获取上一次标签ID
     * @param subjectId
     */
    public synchronized int getMyNetClassLastTagId( String subjectId){
        // Yields -1 for a subject with no stored tag.
        return msp.getInt(KEY_NAME_KEY_MY_NET_CLASS_LAST_TAGID+subjectId,-1);
    }

    /**
     * 记录用户是否同意协议
     * @param agreementNum
     */
    public synchronized void putMyAgreementNum(int agreementNum){
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(KEY_NAME_AGREEMENT_DIALOG_STATUS,agreementNum);
        editor.commit();
    }
    /**
     * 获取用户是否同意协议
     */
    public synchronized int getMyAgreementNum(){
        // Returns 0 until putMyAgreementNum has stored a value.
        return msp.getInt(KEY_NAME_AGREEMENT_DIALOG_STATUS,0);
    }

    /**
     * 记录用户选择的科目信息
     * @param info 科目信息
     */
    public synchronized void putSelectSubjectInfo(String info){
        SharedPreferences.Editor editor = msp.edit();
        editor.putString(KEY_NAME_SELECT_SUBJECT_INFO,info);
        editor.commit();
    }
    /**
     * 获取用户选择的科目信息
     */
    public synchronized String getSelectSubjectInfo(){
        return msp.getString(KEY_NAME_SELECT_SUBJECT_INFO,"");
    }

    /**
     * Clears every key in this file, including the agreement value, the guide count and all
     * per-subject entries, so every getter returns its default afterwards.
     */
    public synchronized void Delete() {
        SharedPreferences.Editor editor = msp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 记录用户退出登录后查看的引导页页数
     * @param num
     */
    public synchronized void putGuideNum(int num){
        SharedPreferences.Editor editor = msp.edit();
        editor.putInt(KEY_NAME_USER_LOOK_GUIDE_INFO_NUM,num);
        editor.commit();
    }
    /**
     * 获取用户退出登录后查看的引导页页数
     */
    public synchronized int getGuideNum(){
        // Returns 0 until putGuideNum has stored a count, and again after Delete.
        return msp.getInt(KEY_NAME_USER_LOOK_GUIDE_INFO_NUM,0);
    }

}
