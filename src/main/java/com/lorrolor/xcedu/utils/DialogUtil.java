/*
 * Builds the app's AlertDialogs. A shared instance keeps one listener for each dialog family
 * (title, continue, stop, submit) and the isDoOver flag. The instance dialogs read these fields
 * when a button is clicked, not when the dialog is shown, so the listener set most recently gets
 * the click. The static showDialog, showDialogTitleContent and showTeacherDialog take what they
 * need as parameters instead.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrolor.xcedu.data.response.questionbank.order.QuestionGroupProductItemBean;

/**
 * 描述：App 里的各种提示弹窗。按钮的回调在点击时才读取，所以可以先显示弹窗再设置监听。
 */
public class DialogUtil {

    /**
     * Kept in a static field, so the stored listeners stay in place until a caller replaces them.
     */
    private static DialogUtil instance;

    /**
     * Used by both showTitleDialog and showOnlySureDialog, so setting it for one also sets it for
     * the other.
     */
    private onTitleClickListener titleClickListener;
    /**
     * Gets the two button clicks of showContinueAnswerDialog.
     */
    private onContincueClickListener continueClickListener;
    /**
     * Gets the only button click of showStopDialog.
     */
    private onStopClickListener stopClickListener;
    /**
     * Gets both button clicks of showSubmitDialog.
     */
    private onSubmitClickListener submitClickListener;
    /**
     * 是否所有题都已做完，决定交卷弹窗的提示
     */
    private boolean isDoOver;

    /**
     * Created on first use while holding the class lock, so concurrent first calls still get one
     * instance.
     */
    public static synchronized DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    /**
     * showTitleDialog and showDialogTitleContent call both methods; showOnlySureDialog calls only
     * onSureClickListener.
     */
    public interface onTitleClickListener {
        void onSureClickListener();

        void onCancelClickListener();
    }

    public interface onContincueClickListener {
        //重新答题
        void onCancelClickListener();

        //继续答题
        void onNextClickListener();
    }

    /**
     * The stop dialog has a single button, so this has one method.
     */
    public interface onStopClickListener {
        void onNextClickListener();
    }

    /**
     * oSubmitClickListener gets the submit button and onCancelClickListener gets cancel.
     */
    public interface onSubmitClickListener {
        void onCancelClickListener();

        void oSubmitClickListener();
    }

    /**
     * Used by showTeacherDialog: onClickDown gets the QR image address, onClickMsg is called when
     * there is none, and onClickPhone gets the phone number.
     */
    public interface OnDownClickListener {
        void onClickDown(String filepath);

        void onClickMsg();

        void onClickPhone(String phone);
    }

    public void setTitleClickListener(onTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public void setContinueClickListener(onContincueClickListener continueClickListener) {
        this.continueClickListener = continueClickListener;
    }

    public void setStopClickListener(onStopClickListener stopClickListener) {
        this.stopClickListener = stopClickListener;
    }

    public void setSubmitClickListener(onSubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    /**
     * Must be set before showSubmitDialog, because its message is chosen when the dialog is built.
     */
    public void setIsDoOver(boolean isDoOver) {
        this.isDoOver = isDoOver;
    }

    /**
     * 加载中弹窗
     */
    public static AlertDialog showDialog(Context context, String title, String msg) {
        // This overload always lets the user cancel.
        return showDialog(context, title, msg, true);
    }

    public static AlertDialog showDialog(Context context, String title, String msg, boolean cancelable) {
        // With cancelable false, the back key and outside taps do not close it; the returned
        // dialog lets the caller dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setCancelable(cancelable);
        // A null or empty title is left out so that no empty title bar appears.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /**
     * 确定/取消弹窗，按钮回调交给 setTitleClickListener 设置的监听
     */
    public void showTitleDialog(Context context, String title, String sure, String cancel, boolean cancelable) {
        // The title argument is shown as the message body, not as the dialog title.
        new AlertDialog.Builder(context)
                .setMessage(title)
                .setCancelable(cancelable)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is read at click time, so a listener set after show still
                        // receives the click.
                        if (titleClickListener != null) {
                            titleClickListener.onSureClickListener();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (titleClickListener != null) {
                            titleClickListener.onCancelClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 标题、内容和确定/取消按钮的弹窗
     */
    public static void showDialogTitleContent(Context context, String title, String content, String sure, String cancel,
                                              boolean cancelable, final onTitleClickListener listener) {
        // The listener is captured when the dialog is built, so later calls to
        // setTitleClickListener do not affect it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSureClickListener();
                        }
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancelClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 只有确定按钮的弹窗，不能取消
     */
    public void showOnlySureDialog(Context context, String title) {
        // The dialog cannot be cancelled and has one button, so the only way to close it is the
        // sure button, and no cancel callback ever fires.
        new AlertDialog.Builder(context)
                .setMessage(title)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (titleClickListener != null) {
                            titleClickListener.onSureClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 是否继续上次的答题
     *
     * @param isFinish 上次是否已做完
     */
    public void showContinueAnswerDialog(Context context, boolean isFinish) {
        new AlertDialog.Builder(context)
                .setMessage(isFinish ? "上次已做完，是否重新答题？" : "上次还没有做完，是否继续答题？")
                .setCancelable(false)
                .setPositiveButton(isFinish ? "查看记录" : "继续答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (continueClickListener != null) {
                            continueClickListener.onNextClickListener();
                        }
                    }
                })
                .setNegativeButton("重新答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (continueClickListener != null) {
                            continueClickListener.onCancelClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 暂停答题
     */
    public AlertDialog showStopDialog(Context context) {
        // The dialog is returned so the caller can keep and dismiss it; the user cannot cancel it.
        return new AlertDialog.Builder(context)
                .setMessage("休息一下")
                .setCancelable(false)
                .setPositiveButton("继续答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (stopClickListener != null) {
                            stopClickListener.onNextClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 交卷
     */
    public void showSubmitDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(isDoOver ? "确定交卷？" : "还有题目没有做，确定交卷？")
                .setCancelable(false)
                .setPositiveButton("交  卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (submitClickListener != null) {
                            submitClickListener.oSubmitClickListener();
                        }
                    }
                })
                .setNegativeButton("取  消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (submitClickListener != null) {
                            submitClickListener.onCancelClickListener();
                        }
                    }
                })
                .show();
    }

    /**
     * 没有购买题库时的提示，去购买打开题库购买页
     */
    public void showQuestionBuyDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("购买题库后才能继续，是否去购买？")
                .setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The page is opened by class name string, so renaming that class is not
                        // caught at compile time and would fail when startActivity runs.
                        context.startActivity(new Intent().setClassName(context,
                                "com.lorrolor.xcedu.questionbank.order.QuestionProductActivity"));
                    }
                })
                .setNegativeButton("取  消", null)
                .show();
    }

    /**
     * 错题答对几次后移出错题集，0 为不移出
     */
    public void showSelectRemoveErrorNumDialog(Context context) {
        // Each item's index equals the number of correct answers needed, with 0 meaning the
        // question is never removed; the stored setting is used as the checked index, so it must
        // be 0 to 3.
        String[] items = {"不移出错题集", "答对1次后移出", "答对2次后移出", "答对3次后移出"};
        new AlertDialog.Builder(context)
                .setTitle("错题移出设置")
                .setSingleChoiceItems(items, SaveAppSettingUtil.getInstance().getErrorRemoveNum(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved and the dialog closed on the first tap, with no
                        // confirm button.
                        SaveAppSettingUtil.getInstance().putErrorRemoveNum(which);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 推荐购买组合套餐
     *
     * @param buyListener       仍购买所选的科目
     * @param recommendListener 购买推荐的套餐
     */
    public void showQuestionProductRemmondDialog(Context context, QuestionGroupProductItemBean bean,
                                                 final View.OnClickListener buyListener, final View.OnClickListener recommendListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("推荐套餐")
                .setMessage(bean.getProductname() + "  ￥" + bean.getPrice())
                .setPositiveButton("购买套餐", null)
                .setNegativeButton("继续购买", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the recommended-package action runs with the
                // clicked view.
                dialog.dismiss();
                recommendListener.onClick(v);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button keeps the purchase of the selected subjects.
                dialog.dismiss();
                buyListener.onClick(v);
            }
        });
    }

    /**
     * 收不到验证码的说明
     */
    public void showNoGetAuthCodeTipDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("收不到验证码？")
                .setMessage("1. 请确认手机号填写正确\n2. 请检查短信是否被手机拦截\n3. 网络较慢时请稍等片刻后重新获取")
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * 审核未通过的提示
     *
     * @param type    1 昵称，2 头像，3 评论
     * @param content 昵称、头像地址或评论内容
     */
    public void showMessageReviewDialog(Context context, int type, String content) {
        // Every type shares this one "got it" button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setPositiveButton("知道了", null);
        // Type 2 treats content as an image address loaded with Glide; any other type shows
        // content as text, titled as a nickname for 1 and as a comment for everything else.
        if (type == 2) {
            ImageView imageView = new ImageView(context);
            Glide.with(context).load(content).into(imageView);
            builder.setTitle("您的头像未通过审核").setView(imageView);
        } else {
            builder.setTitle(type == 1 ? "您的昵称未通过审核" : "您的评论未通过审核").setMessage(content);
        }
        builder.show();
    }

    /**
     * 任课老师：拨打电话、保存微信二维码
     */
    public static void showTeacherDialog(Context context, final ShowTeacherVo vo, final OnDownClickListener listener) {
        // The teacher's name is the title and the phone number is the message body.
        new AlertDialog.Builder(context)
                .setTitle(vo.getName())
                .setMessage(vo.getTelphone())
                .setPositiveButton("保存微信二维码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null or empty QR address calls onClickMsg instead of starting a
                        // download.
                        if (TextUtils.isEmpty(vo.getWechatimg())) {
                            listener.onClickMsg();
                        } else {
                            listener.onClickDown(vo.getWechatimg());
                        }
                    }
                })
                .setNegativeButton("拨打电话", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The number is handed to the listener, which decides how to dial it.
                        listener.onClickPhone(vo.getTelphone());
                    }
                })
                .show();
    }

    /**
     * 任课老师信息
     */
    public static class ShowTeacherVo {
        private String headimg;
        private String name;
        private String telphone;
        private String wechatimg;

        public ShowTeacherVo(String headimg, String name, String telphone, String wechatimg) {
            this.headimg = headimg;
            this.name = name;
            this.telphone = telphone;
            this.wechatimg = wechatimg;
        }


        public String getName() {
            return name;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getWechatimg() {
            return wechatimg;
        }
    }
}
