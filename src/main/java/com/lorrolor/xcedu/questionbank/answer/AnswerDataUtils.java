/*
 * Keeps the answering screen's state in static fields shared by every caller: the answer-card
 * list, question pages keyed by page number, pending answer records, gallery positions for
 * material questions, and mode flags. Question data is stored in pages of DEFULT_PAGE_SIZE, so an
 * absolute question index is split into a 1-based page key and an offset within that page.
 * addAnswerRecord buffers records and posts a SubmitAnswerRecordEvent on EventBus once ten
 * accumulate. setqType must come before recording, because qType decides how each record is built
 * or whether it is dropped. onCreate resets all state except the gallery positions, which
 * onDestroyGalleryData clears.
 */
package com.lorrolor.xcedu.questionbank.answer;

import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.SubmitAnswerRecordEvent;
import com.lorrolor.xcedu.questionbank.answer.selfassessment.GalleryDataItemBean;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class AnswerDataUtils {
    /**
     * 默认分页条数
     */
    public static final int DEFULT_PAGE_SIZE = 20;

    /**
     * 模拟考试
     */
    public static final int COURSE_TYPE_MONI = 2;
    /**
     * 章节练习
     */
    public static final int COURSE_TYPE_ZHANGJIE = 1;
    /**
     * 历年真题
     */
    public static final int COURSE_TYPE_LINIAN = 3;
    /**每日一练*/
    public static final int COURSE_TYPE_EVERY = 4;
    /**专项试题*/
    public static final int COURSE_TYPE_ZHUANXIANG = 5;


    /**章节错题*/
    public static final int COURSE_TYPE_ERROR_ZJ = 61;
    /**历年错题*/
    public static final int COURSE_TYPE_ERROR_TX = 62;
    /**专项错题*/
    public static final int COURSE_TYPE_ERROR_ZX = 63;

    /**章节试题收藏*/
    public static final int COURSE_TYPE_COLLECT_ZJ = 71;
    /**历年试题收藏*/
    public static final int COURSE_TYPE_COLLECT_TX = 72;
    /**其他收藏*/
    public static final int COURSE_TYPE_COLLECT_ZX = 73;



    /**
     * 单选题
     */
    public static final int QUESTION_TYPE_RADIO = 2;
    /**多选题*/
    public static final int QUESTION_TYPE_MULTIPLE = 3;
    /**简述*/
    public static final int QUESTION_TYPE_SHORT = 4;
    /**
     *材料题
     */
    public static final int QUESTION_TYPE_READ = 5;
    /**
     * 判断题
     */
    public static final int QUESTION_TYPE_RIGHT_OR_WRONG = 6;



    /**
     * 题目状态 常量 ，0未练、1正确、2错误、3漏选
     */
    /**
     * 未做答
     */
    public static final int QUESTION_STATUS_NORMAL = 0;
    /**
     * 正确
     */
    public static final int QUESTION_STATUS_SUCCESS = 1;
    /**
     * 错误
     */
    public static final int QUESTION_STATUS_ERROR = 2;
    /**
     * 漏选
     */
    public static final int QUESTION_STATUS_LOUXUAN = 3;
    /**
     * 简答
     */
    public static final int QUESTION_STATUS_SHORT = -1;


    /**
     * 当前答题卡数据
     */
    private static List<AnswerCardParentItemBean> cardlist;

    /**
     * 记录答题卡答案数据
     */
    private static Map<String, String> examAnswerRecord;
    /**
     * Used only for the error and collection course types; entries are kept in order with
     * duplicates and joined with "|".
     */
    private static List<String> answerRecord;


    /**
     * 答题卡数据实体集合
     */
    private static Map<String, List<SubjectParentItemBean>> subjectInfoMap;

    /**
     * Course type set through setqType. At its reset value of 0, addAnswerRecord drops every
     * record.
     */
    private static int qType = 0;

    /**
     * 是否开启笔记
     */
    private static boolean isNote = false;
    /**
     * 是否开启解析
     */
    private static boolean isAnalysis = false;
    /**
     * 是否是考试模式
     */
    private static boolean isExam = false;
    /**
     * Each entry holds an outer position string and, in the two-argument form, a list of child
     * positions under it.
     */
    private static List<GalleryDataItemBean> galleryPosition;

    /**
     * Only stored and returned here; onCreate resets it to 0.
     */
    private static int freeNum=0;

    public static int getFreeNum() {
        return freeNum;
    }

    public static void setFreeNum(int freeNum) {
        AnswerDataUtils.freeNum = freeNum;
    }

    /**
     * 添加阅读材料题的position
     */
    public static void addGalleryPosition(int position ){
        if (galleryPosition==null)
            galleryPosition = new ArrayList<>();
        // Adds an entry with no child list and does not check whether that position already
        // exists.
        galleryPosition.add(new GalleryDataItemBean(String.valueOf(position)));
    }
    /**
     * 添加阅读材料题的parentPosition
     */
    public static void addGalleryPosition(int parentPosition,int childPosition){
        if (galleryPosition==null)
            galleryPosition = new ArrayList<>();
        // The first call creates the list's first entry directly, with its single child.
        if (galleryPosition.isEmpty()){
            List<String> list=new ArrayList<>();
            list.add(String.valueOf(childPosition));
            galleryPosition.add(new GalleryDataItemBean(String.valueOf(parentPosition),list));
            return;
        }
        boolean hasPosition=false;
        // The loop does not stop at the first match, so the child is appended to every entry with
        // that outer position. For example, calls (3,0), (3,1), (5,0) produce 3→[0,1] and 5→[0].
        for (int i = 0; i < galleryPosition.size(); i++) {
            if (galleryPosition.get(i).getPosition().equals(String.valueOf(parentPosition))){
                if (galleryPosition.get(i).getList()==null)
                    galleryPosition.get(i).setList(new ArrayList<>());
                galleryPosition.get(i).getList().add(String.valueOf(childPosition));
                hasPosition=true;
            }
        }
        if (!hasPosition){
            List<String> list=new ArrayList<>();
            list.add(String.valueOf(childPosition));
            galleryPosition.add(new GalleryDataItemBean(String.valueOf(parentPosition),list));
        }
    }
    /**
     * 获取阅读材料题外层的position
     */
    public static Integer getGalleryPositionInfo(int position){
        // The argument is an index into the list, not a stored position; the stored outer position
        // is parsed back to an int. An index past the end gives 0.
        if (galleryPosition.size()>position){
            return Integer.parseInt(galleryPosition.get(position).getPosition());
        }
        return 0;
    }
    /**
     * 获取阅读材料题内层的数量
     */
    public static int getGalleryPositionSize(int position){
        if (galleryPosition.size()>position){
            return galleryPosition.get(position).getList().size();
        }
        return 0;
    }
    /**
     * 获取阅读材料题内层的position
     */
    public static Integer getGalleryChildPositionInfo(int parentPosition,int childPosition){
        // parentPosition is an index into the list; the stored child string at childPosition is
        // parsed to an int. It returns 0 when parentPosition is past the end.
        if (galleryPosition.size()>parentPosition){
            return Integer.parseInt(galleryPosition.get(parentPosition).getList().get(childPosition));
        }
        return 0;
    }

    public static List<GalleryDataItemBean> getGalleryPosition() {
        return galleryPosition;
    }
    public static void onDestroyGalleryData() {
        if (galleryPosition!=null){
            // Clearing before dropping the reference also empties the list for anyone still
            // holding it from getGalleryPosition.
            galleryPosition.clear();
        }
        galleryPosition=null;
    }
    public static void setqType(int qType) {
        AnswerDataUtils.qType = qType;
    }


    public static boolean isIsNote() {
        return isNote;
    }

    public static void setIsNote(boolean isNote) {
        AnswerDataUtils.isNote = isNote;
    }

    public static boolean isIsAnalysis() {
        return isAnalysis;
    }

    public static void setIsAnalysis(boolean isAnalysis) {
        AnswerDataUtils.isAnalysis = isAnalysis;
    }

    public static boolean isIsExam() {
        return isExam;
    }

    public static void setIsExam(boolean isExam) {
        AnswerDataUtils.isExam = isExam;
    }

    /**
     * 更新答题指示器数据
     */
    public static void refreshData(List<AnswerCardParentItemBean> data) {
        if (cardlist == null) {
            cardlist = new ArrayList<>();
        }
        // The caller's elements are copied into the existing list, so references handed out by
        // getCardlist see the new contents.
        cardlist.clear();
        cardlist.addAll(data);
    }

    /**
     * 获取答题起始的position，全部已答时返回-1
     */
    public static int getStartPosition() {
        // Returns 0 when no card data has been set, as distinct from -1 when every card is
        // answered.
        if (cardlist == null)
            return 0;
        int start = -1;
        for (int i = 0; i < cardlist.size(); i++) {
            AnswerCardParentItemBean item = cardlist.get(i);
            // The inner break only leaves the child loop, so this check ends the outer loop on the
            // next pass.
            if (start != -1)
                break;
            // A material question counts as unanswered if any child has empty content; other types
            // use their own content. For example, cards [answered, material with children
            // (answered, empty), empty] give 1.
            if (item.getT() == AnswerDataUtils.QUESTION_TYPE_READ) {
                for (AnswerCardItemBean childItem : item.getL()) {
                    if (childItem.getC() == null || "".equals(childItem.getC())) {
                        start=i;
                        break;
                    }
                }
            }else {
                if (item.getC()==null||"".equals(item.getC())){
                    start=i;
                    break;
                }
            }
        }
        return start;

    }

    /**
     * 获取答题卡数据实体
     */
    public static List<AnswerCardParentItemBean> getCardlist() {
        return cardlist;
    }

    /**
     * 获取答题卡中单个答题实体
     */
    public static AnswerCardParentItemBean getAnswerItem(int position) {
        if (cardlist != null && cardlist.size() > position) {
            return cardlist.get(position);
        } else {
            return null;
        }
    }

    /**
     * 获取答题卡中单个答题实体
     */
    public static AnswerCardItemBean getAnswerItem(int parentPosition, int position) {
        if (cardlist != null && cardlist.size() > parentPosition) {
            AnswerCardParentItemBean item = cardlist.get(parentPosition);
            if (item != null && item.getL().size() > position) {
                return item.getL().get(position);
            }

        }
        return null;
    }

    /**
     * 改变当前答题模块的
     */
    public static void changeItemBean(int position, int tag, String content) {
        // Any exception, such as an unset list or an index out of range, is printed and otherwise
        // ignored.
        try {
            cardlist.get(position).setS(tag);
            cardlist.get(position).setC(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 改变当前答题模块的
     */
    public static void changeItemBean(int parentPosition, int position, int tag, String content) {
        // Unlike the single-index version, this one lets an unset list or a bad index throw to the
        // caller.
        cardlist.get(parentPosition).getL().get(position).setS(tag);
        cardlist.get(parentPosition).getL().get(position).setC(content);
    }

    /**
     * 改变当前答题模块的
     */
    public static void changeItemScore(int position, String weight) {
        cardlist.get(position).setSc(weight);
    }

    /**
     * 改变当前答题模块的
     */
    public static void changeItemScore(int parentPosition, int position, String weight) {
        cardlist.get(parentPosition).getL().get(position).setSc(weight);
    }

    /**
     * 添加一页题目展示的实体
     */
    public static void addSubjectInfo(int position, List<SubjectParentItemBean> data) {
        if (subjectInfoMap == null) {
            subjectInfoMap = new HashMap<>();
        }
        // The key is the 1-based page number as a string, matching how getSubjectInfo derives it.
        // Adding the same page again replaces its data.
        subjectInfoMap.put(String.valueOf(position), data);
        LogUtil.e("addSubjectInfo", "page:" + position + " data:" + subjectInfoMap.size());
    }

    /**
     * 获取单个题目实体类
     */
    public static SubjectParentItemBean getSubjectInfo(int position) {
        // Position 45 gives page 3 and offset 5; page 1 holds positions 0 to 19.
        int page = position / DEFULT_PAGE_SIZE + 1;

        int tempPosition = position % DEFULT_PAGE_SIZE;
        LogUtil.e("getSubjectInfo", "page:" + page + " position:" + position);
        if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page)) && subjectInfoMap.get(String.valueOf(page)).size() > tempPosition) {
            return subjectInfoMap.get(String.valueOf(page)).get(tempPosition);
        } else {
            return null;
        }
    }

    /**
     * 获取单个题目实体类
     */
    public static SubjectItemBean getSubjectInfo(int parentPosition, int position) {
        // Same page split as above, applied to parentPosition; position indexes the child list
        // from getCl(). Any exception along the chain returns null.
        int page = parentPosition / DEFULT_PAGE_SIZE + 1;

        int tempPosition = parentPosition % DEFULT_PAGE_SIZE;
        LogUtil.e("getSubjectInfo", "page:" + page + " position:" + parentPosition);
        try {
            if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page))) {
                return subjectInfoMap.get(String.valueOf(page)).get(tempPosition).getCl().get(position);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 改变单个收藏状态
     */
    public static void changeSubjectCollectStatus(int parentPosition, boolean collectStatus) {
        // Does nothing when the page is not loaded, and swallows an index or null failure
        // silently.
        int page = parentPosition / DEFULT_PAGE_SIZE + 1;

        int tempPosition = parentPosition % DEFULT_PAGE_SIZE;
        LogUtil.e("changeSubjectCollectStatus", "page:" + page + " position:" + parentPosition);
        try {
            if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page))) {
                subjectInfoMap.get(String.valueOf(page)).get(tempPosition).setF(collectStatus);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 改变单个笔记内容
     */
    public static void changeSubjectNote(int parentPosition, SubjectItemBean.NoteBean noteBean) {
        int page = parentPosition / DEFULT_PAGE_SIZE + 1;

        int tempPosition = parentPosition % DEFULT_PAGE_SIZE;
        LogUtil.e("changeSubjectNote", "page:" + page + " position:" + parentPosition);
        try {
            if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page))) {
                subjectInfoMap.get(String.valueOf(page)).get(tempPosition).setB(noteBean);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断添加过没有
     */
    public static boolean hasData(int position) {
        // Takes a page number, not a question index.
        return subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(position));
    }

    /**
     * 添加做题的记录
     */
    public static void addAnswerRecord(int type, String questionId, String itemId, String status, int recordType) {
        // A record type of 0 is discarded before anything is buffered.
        if (recordType == 0) {
            return;
        }
        String result;
        // Error types (61–63) with type 1 and a nonzero error-remove setting, and collection types
        // (71–73) with any type other than 1, store only itemId. Other combinations reach the
        // range check. For example, qType 61 with type 2 fails it and is dropped.
        if (type == 1 && qType >= 61 && qType <= 63 && SaveAppSettingUtil.getInstance().getErrorRemoveNum() != 0) {
            result = "" + itemId;
        } else if (type != 1 && qType >= 71 && qType <= 73) {
            result = "" + itemId;
        } else if (qType < 1 || qType > 5) {
            //没有值或者值不合法
            return;
        } else {
            // For course types 1 to 5, questionId "q7", itemId "i2", status "1", type 2 and
            // recordType 1 give "q7i2[-]1[-]2[-]1". The two ids are joined without a separator.
            result = questionId + itemId + "[-]" + status + "[-]" + type + "[-]" + recordType;
        }
        String record = "";
        // In exam mode the map is used whatever qType is.
        if (isIsExam()) {
            if (examAnswerRecord == null) {
                examAnswerRecord = new HashMap<>();
            }
            synchronized (examAnswerRecord) {
                // Keying by question and item means a re-answer replaces the earlier entry and
                // does not count toward the ten.
                examAnswerRecord.put(questionId + "-" + itemId, result);
                // When the tenth distinct key arrives, the values are joined with "[|]" and the
                // map is emptied. The event is posted later, outside the lock.
                if (examAnswerRecord.size() >= 10) {
                    //每10条提交一次数据


                    record = StringUtils.join(examAnswerRecord.values(), "[|]");
                    examAnswerRecord.clear();
                }
            }
        } else {
            // Outside exam mode, error and collection types buffer every answer, including repeats
            // of the same question.
            if (qType==COURSE_TYPE_ERROR_TX||qType == COURSE_TYPE_ERROR_ZJ || qType==COURSE_TYPE_ERROR_ZX || qType==COURSE_TYPE_COLLECT_ZJ||qType==COURSE_TYPE_COLLECT_TX||qType==COURSE_TYPE_COLLECT_ZX) {
                if (answerRecord == null) {
                    answerRecord = new ArrayList<>();
                }
                synchronized (answerRecord) {
                    answerRecord.add(result);
                    if (answerRecord.size() >= 10) {
                        //每10条提交一次数据

                        record = StringUtils.join(answerRecord, "|");
                        answerRecord.clear();
                    }
                }
            } else {
                // The remaining course types, 1 to 5, share the keyed map with exam mode.
                if (examAnswerRecord == null) {
                    examAnswerRecord = new HashMap<>();
                }
                synchronized (examAnswerRecord) {
                    examAnswerRecord.put(questionId + "-" + itemId, result);
                    if (examAnswerRecord.size() >= 10) {
                        //每10条提交一次数据


                        record = StringUtils.join(examAnswerRecord.values(), "[|]");
                        examAnswerRecord.clear();
                    }
                }
            }
        }
        // The record is non-empty only when a batch of ten was flushed above; otherwise nothing is
        // posted.
        if (StringUtil.isEmpty(record)){
            return;
        }
        EventBus.getDefault().post(new SubmitAnswerRecordEvent(record));
    }

    /**
     * 获取答题记录
     */
    public static String getAnswerRecord() {
        // The map takes priority: if both buffers hold data, only the map's records are returned.
        // Each buffer keeps its own separator.
        if (examAnswerRecord != null && !examAnswerRecord.isEmpty()) {
            return StringUtils.join(examAnswerRecord.values(), "[|]");
        }else if (answerRecord != null && !answerRecord.isEmpty()){
            return StringUtils.join(answerRecord, "|");
        }else {
            return "";
        }
    }

    /**
     * 清空答题数据
     */
    public static void clearAnswerRecord() {
        // Empties the buffers without dropping them, so later records reuse the same objects.
        if (examAnswerRecord != null && !examAnswerRecord.isEmpty()) {
            examAnswerRecord.clear();
        }
        if (answerRecord != null && !answerRecord.isEmpty()) {
            answerRecord.clear();
        }
    }
    /**
     * 获取题目原始分数值
     */
    public static double getSubjectGetMaxScore(int position) {
        // Returns the question's getRs when it is positive, otherwise 1.0. A page that is not
        // loaded, or any exception, also gives 1.
        int page = position / DEFULT_PAGE_SIZE + 1;

        int tempPosition = position % DEFULT_PAGE_SIZE;
        LogUtil.e("getSubjectInfo", "page:" + page + " position:" + position);
        try {
            if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page))) {
                double score = subjectInfoMap.get(String.valueOf(page)).get(tempPosition).getRs();
                return score > 0 ? score : 1.0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }/**
     * 获取题目原始分数值
     */
    public static double getSubjectGetMaxScore(int parentPosition, int position) {
        // Returns the child's getRs as-is, with no positive check. A missing page or any exception
        // falls back to 6.
        int page = parentPosition / DEFULT_PAGE_SIZE + 1;

        int tempPosition = parentPosition % DEFULT_PAGE_SIZE;
        LogUtil.e("getSubjectInfo", "page:" + page + " position:" + parentPosition);
        try {
            if (subjectInfoMap != null && subjectInfoMap.containsKey(String.valueOf(page))) {
                return subjectInfoMap.get(String.valueOf(page)).get(tempPosition).getCl().get(position).getRs();
            } else {
                return 6;
            }
        } catch (Exception e) {
            return 6;
        }
    }

    /**
     * 初始化数据
     */
    public static void onCreate() {
        // Each collection is cleared before being nulled, so lists already handed out through
        // getters are emptied too. galleryPosition is left untouched here.
        if (cardlist != null)
            cardlist.clear();
        cardlist = null;
        if (subjectInfoMap != null)
            subjectInfoMap.clear();
        subjectInfoMap = null;
        if (answerRecord != null)
            answerRecord.clear();
        answerRecord = null;
        if (examAnswerRecord != null)
            examAnswerRecord.clear();
        examAnswerRecord = null;

        qType = 0;
        isNote = false;
        isAnalysis = false;
        isExam = false;
        freeNum=0;
    }

}
