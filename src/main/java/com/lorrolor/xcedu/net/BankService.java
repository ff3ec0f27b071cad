/*
 * Wraps the question-bank HTTP endpoints in one shared instance. Each public method picks its URL
 * by string resource id and lists its parameters as name and value pairs. The private get and post
 * helpers pass those pairs to queryPairs or jsonPairs and hand the result to the base class
 * request methods. Methods returning a parsed response take an ObjectCallBackView; those under the
 * daily exercise and notes heading take a StringCallBackView, which passOn wraps so it fits the
 * same helpers. The shared instance keeps the context from the first getInstance call for all
 * later requests.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.OneSubjectResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.index.QuestionBankIndexResponse;
import com.lorrolor.xcedu.data.response.questionbank.order.BuyQuestionProductResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionProductListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.paper.PaperListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.selectcourse.CoursesResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 题库服务：课程、题库首页、章节、模拟考试、历年真题、专项、做题记录、收藏、错题和题库产品。
 * 请求都带登录用户的 token；做题数、记录、收藏和错题按用户计算。
 */
public class BankService extends BaseHttpServcie {

    /**
     * Application context when built through getInstance; the public constructor stores whatever
     * context it is given.
     */
    private Context mContext;

    /**
     * volatile makes a fully built instance visible to other threads for the double-checked
     * locking below.
     */
    private static volatile BankService _singleton;

    public BankService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The outer check skips the lock once the instance exists; the inner one stops two threads
     * that both saw null from building two instances. Contexts passed in later calls are ignored.
     */
    public static BankService getInstance(Context context) {
        if (_singleton == null) {
            synchronized (BankService.class) {
                if (_singleton == null) {
                    // The application context is stored so the singleton does not hold on to an
                    // activity.
                    _singleton = new BankService(context.getApplicationContext());
                }
            }
        }
        // Every caller after the first gets this same instance.
        return _singleton;
    }

    /**
     * 学科下的课程（分组）和默认课程
     */
    public void requestCoursesList(int subjectId, ObjectCallBackView<CoursesResponseBean> callBackView) {
        get(R.string.http_url_bank_courses, callBackView, "subjectid", subjectId);
    }

    /**
     * 保存用户在学科下选中的课程
     */
    public void requestSaveSelectCourse(int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // Goes as a POST through jsonPairs, unlike the reads around it, which go as GET through
        // queryPairs.
        post(R.string.http_url_bank_save_course, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * 课程的题库首页：练习菜单、个人菜单和是否已购买
     */
    public void requestQuestionBankIndex(int courseId, ObjectCallBackView<QuestionBankIndexResponse> callBackView) {
        get(R.string.http_url_bank_index, callBackView, "courseid", courseId);
    }

    /**
     * 章节目录，带每章的题数、已做题数和上次练习的章节
     */
    public void requestChapterIndex(int courseId, ObjectCallBackView<ChapterListResponseBean> callBackView) {
        get(R.string.http_url_bank_chapters, callBackView, "courseid", courseId);
    }

    /**
     * Mock exam list for one course.
     */
    public void requestExamList(int courseId, ObjectCallBackView<ExamListResponseBean> callBackView) {
        get(R.string.http_url_bank_exams, callBackView, "courseid", courseId);
    }

    /**
     * Past paper list for one course.
     */
    public void requestPaperList(int courseId, ObjectCallBackView<PaperListResponseBean> callBackView) {
        get(R.string.http_url_bank_papers, callBackView, "courseid", courseId);
    }

    /**
     * Tag groups, keyed by both subject and course.
     */
    public void requestTagGroupList(int subjectId, int courseId, ObjectCallBackView<TagGroupListResponseBean> callBackView) {
        get(R.string.http_url_bank_tags, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * 做题记录，一页一页取
     *
     * @param type 记录类别，0 为全部
     */
    public void requestHistoryRecordList(int pageIndex, int pageSize, int subjectId, int courseId, int type, ObjectCallBackView<HistoryRecordListResponseBean> callBackView) {
        get(R.string.http_url_bank_history, callBackView, "pageindex", pageIndex, "pagesize", pageSize,
                "subjectid", subjectId, "courseid", courseId, "type", type);
    }

    /**
     * Clears the user's practice records for this subject and course pair.
     */
    public void requestClearHistoryRecordPost(int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        post(R.string.http_url_bank_clear_history, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * Collected questions grouped by chapter; the next two methods give the same set grouped by
     * type and by tag, with the same parameters.
     */
    public void requestCollectChapterList(int subjectId, int courseId, ObjectCallBackView<CollectChapterListResponseBean> callBackView) {
        get(R.string.http_url_bank_collect_chapters, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    public void requestCollectTypeList(int subjectId, int courseId, ObjectCallBackView<CollectTypeListResponseBean> callBackView) {
        get(R.string.http_url_bank_collect_types, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    public void requestCollectTagList(int subjectId, int courseId, ObjectCallBackView<CollectTagListResponseBean> callBackView) {
        get(R.string.http_url_bank_collect_tags, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * Clears the collected questions for this subject and course pair.
     */
    public void requestClearCollectListPost(int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        post(R.string.http_url_bank_clear_collect, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * Wrong questions grouped by chapter; the type and tag variants follow with the same
     * parameters.
     */
    public void requestErrorChapterList(int subjectId, int courseId, ObjectCallBackView<ErrorChapterListResponseBean> callBackView) {
        get(R.string.http_url_bank_error_chapters, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    public void requestErrorTypeList(int subjectId, int courseId, ObjectCallBackView<ErrorTypeListResponseBean> callBackView) {
        get(R.string.http_url_bank_error_types, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    public void requestErrorTagList(int subjectId, int courseId, ObjectCallBackView<ErrorTagListResponseBean> callBackView) {
        get(R.string.http_url_bank_error_tags, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * Clears the wrong-question list for this subject and course pair.
     */
    public void requestClearErrorListPost(int subjectId, int courseId, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        post(R.string.http_url_bank_clear_error, callBackView, "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * 学科的题库产品：按课程选的基础产品和组合产品
     */
    public void requestQuestionProductList(int subjectId, ObjectCallBackView<QuestionProductListResponseBean> callBackView) {
        get(R.string.http_url_bank_products, callBackView, "subjectid", subjectId);
    }

    /**
     * 购买题库产品，生成未支付的订单
     *
     * @param courses 选中的课程 id
     * @param payType weixin 或 zfb
     * @param remark  订单留言
     */
    public void requestBuyQuestionProduct(double amount, int productId, ArrayList<Integer> courses, String payType, String remark,
                                          ObjectCallBackView<BuyQuestionProductResponseBean> callBackView) {
        // A null course list is replaced by an empty list, so it is sent as []; a list of 3 and 5
        // is sent as [3,5]. amount goes as a double.
        post(R.string.http_url_bank_buy_product, callBackView, "amount", amount, "productid", productId,
                "courses", new JSONArray(courses == null ? new ArrayList<Integer>() : courses), "paytype", payType, "remark", remark);
    }

    //============================每日一练、笔记========================================

    /**
     * 学科当天的每日一练（courseId 随请求带上）
     */
    public void reqeustEveryDayExercis(int subjectId, int courseId, StringCallBackView callBackView) {
        get(R.string.http_url_bank_everyday, passOn(callBackView), "subjectid", subjectId, "courseid", courseId);
    }

    /**
     * 学科当天每日一练的排行和我的名次
     */
    public void requestEveryRank(int subjectId, StringCallBackView callBackView) {
        get(R.string.http_url_bank_everyday_rank, passOn(callBackView), "subjectid", subjectId);
    }

    /**
     * 往期每日一练，新的在前；indexTime 为 0 从最新的开始，否则取它之前的
     */
    public void requestEveryHistory(int subjectId, int indexTime, StringCallBackView callBackView) {
        get(R.string.http_url_bank_everyday_history, passOn(callBackView), "subjectid", subjectId, "indextime", indexTime);
    }

    /**
     * 当前学科的笔记，按页；startTime、endTime（yyyy-MM-dd）为空时不限
     */
    public void requestMyNoteLists(String startTime, String endTime, int pageNum, StringCallBackView callBackView) {
        get(R.string.http_url_bank_notes, passOn(callBackView), "subjectid", MyAppliction.getInstance().getSubjectDefultId(),
                "starttime", startTime, "endtime", endTime, "pageindex", pageNum);
    }

    /**
     * 保存题目的笔记，一道题一条，已有时改写
     */
    public void submitNoteContent(int subjectId, int questionId, String content, StringCallBackView callBackView) {
        // The subject id is passed in here, while requestMyNoteLists reads it from the
        // application.
        post(R.string.http_url_bank_note_submit, passOn(callBackView), "subjectid", subjectId, "questionid", questionId, "content", content);
    }

    public void submitDeleteNote(ArrayList<Integer> noteId, StringCallBackView callBackView) {
        // All ids go as one JSON array in a single request, for example [4,9].
        post(R.string.http_url_bank_note_delete, passOn(callBackView), "noteids", new JSONArray(noteId));
    }

    /**
     * 答题：一页题目（每页 pageSize 条），type 是练习类型，objectId 是章节、试卷等对象的 id
     */
    public void requestSubjectInfoList(int page, int pageSize, int subjectId, int courseId, int type, int objectId, ObjectCallBackView<SubjectListResponseBean> callBackView) {
        get(R.string.http_url_answer_questions, callBackView, "page", page, "pagesize", pageSize, "subjectid", subjectId,
                "courseid", courseId, "type", type, "objectid", objectId);
    }

    /**
     * 答题：一道题
     */
    public void requestOneSubjectInfo(int questionId, ObjectCallBackView<OneSubjectResponseBean> callBackView) {
        get(R.string.http_url_answer_question, callBackView, "questionid", questionId);
    }

    /**
     * 答题：这一练习最近的做题记录；isNew 为 true 时重新开始一次记录
     */
    public void requestLastAnswerRecord(int subjectId, int courseId, int type, int objectId, boolean isNew, ObjectCallBackView<LastAnswerRecordResponseBean> callBackView) {
        get(R.string.http_url_answer_last_record, callBackView, "subjectid", subjectId, "courseid", courseId, "type", type,
                "objectid", objectId, "isnew", isNew);
    }

    /**
     * 答题：答题卡；recordId 大于 0 时带上这次记录里已做的答案
     */
    public void requestAnswerCardList(int subjectId, int courseId, int objectId, int type, long recordId, boolean isContinue, ObjectCallBackView<AnswerCardListResponseBean> callBackView) {
        get(R.string.http_url_answer_card, callBackView, "subjectid", subjectId, "courseid", courseId, "objectid", objectId,
                "type", type, "recordid", recordId, "iscontinue", isContinue);
    }

    /**
     * 答题：上传做题记录（题目id[-]答案[-]状态[-]题型，以 [|] 分隔）
     */
    public void subimtQuestionAnswerRecordPost(String recordId, String records, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // recordId is a String here, though requestAnswerCardList takes it as a long; records is
        // the joined string described above.
        post(R.string.http_url_answer_records, callBackView, "recordid", recordId, "records", records);
    }

    /**
     * 答题：错题重做里做对的题（题目 id，以 | 分隔）
     */
    public void subimtErrorQuestionAnswerRecordPost(String records, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // Two question ids are sent as, for example, 101|102.
        post(R.string.http_url_answer_error_records, callBackView, "records", records);
    }

    /**
     * 答题：收藏练习里做错的题（题目 id，以 | 分隔）
     */
    public void subimtCollectQuestionAnswerRecordPost(String records, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // Same layout as the wrong-question upload: ids joined with |.
        post(R.string.http_url_answer_collect_records, callBackView, "records", records);
    }

    /**
     * 答题：保存或交卷一次做题记录，带上用时（秒）和还没上传的做题记录
     */
    public void submitExamRecordPost(String recordId, long useTime, boolean isFinish, String records, ObjectCallBackView<SubmitExamRecordResponseBean> callBackView) {
        // useTime is in seconds; isFinish tells the server whether this call saves the record or
        // hands it in.
        post(R.string.http_url_answer_submit_record, callBackView, "recordid", recordId, "usetime", useTime, "isfinish", isFinish,
                "records", records);
    }

    /**
     * 答题：收藏或取消收藏一道题
     */
    public void submitQuestionCollectPost(String questionId, boolean isCollect, ObjectCallBackView<CommonStatusResponseBean> callBackView) {
        // questionId is a String here but an int in requestOneSubjectInfo.
        post(R.string.http_url_answer_collect, callBackView, "questionid", questionId, "iscollect", isCollect);
    }

    /**
     * GET，参数成对给出：名字、值、名字、值……
     */
    private <T> void get(int urlId, ObjectCallBackView<T> callBackView, Object... pairs) {
        // pairs must alternate names and values, as in "courseid", 7; they go through queryPairs
        // and the URL through getUrl before requestHttpServiceGet runs with the flag true.
        requestHttpServiceGet(mContext, getUrl(mContext, urlId), queryPairs(pairs), true, callBackView);
    }

    /**
     * Same pair layout as get, but the pairs go through jsonPairs and the request through
     * requestHttpServciePost; values such as a JSONArray are handed to jsonPairs unchanged.
     */
    private <T> void post(int urlId, ObjectCallBackView<T> callBackView, Object... pairs) {
        requestHttpServciePost(mContext, getUrl(mContext, urlId), jsonPairs(pairs), true, callBackView);
    }
}
