/*
 * Shows a full-screen, non-focusable popup that walks the user through guide layers, and remembers
 * which layers were seen through flags in SharedUserNoobGuideUtil. A caller picks the page kind
 * with setOrdinaryType or setExamType and can ask getShow whether any layer for that kind is still
 * unseen. It then calls showView, which builds the popup and picks the first unseen layer. Each
 * tap on the popup saves the flag for the layer held in showViewType, then either dismisses the
 * popup or picks the next unseen layer. The menu-pointing layer is placed only after two posted
 * measurements, the image width and the menu position, have both arrived.
 */
package com.lorrolor.xcedu.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.utils.SharedUserNoobGuideUtil;
import com.lorrolor.xcedu.weight.CommonPopupWindow;

public class NoobGuideViewHolder {

    /**
     * m已显示过，第一层通用层
     */
    public static final int SHOW_VIEW_TYPE_ONE = 1;
    /**
     * m已显示过，第二层考试层
     */
    public static final int SHOW_VIEW_TYPE_TWO_NEXT = 2;
    /**
     * m已显示过，第二层下一步层
     */
    public static final int SHOW_VIEW_TYPE_THREE_NEXT = 3;
    /**
     * m已显示过，第二层我知道了层
     */
    public static final int SHOW_VIEW_TYPE_TWO_KNOW = 4;
    /**
     * m已显示过，第三层官网模考题库练习
     */
    public static final int SHOW_VIEW_TYPE_THREE_KNOW = 5;
    /**
     * m已显示过，第四层练习
     */
    public static final int SHOW_VIEW_TYPE_FOUR_KNOW = 6;


    private Context mContext;
    /**
     * 获取整栋的布局
     */
    private View rootView;
    /**
     * 那一栋弹窗
     */
    private CommonPopupWindow popWin;

    /**
     * 通用试图第一层
     */
    public static final int TYPE_ONE = 1;

    /**
     * Exam page layer set, chosen by setExamType for any value other than 5.
     */
    public static final int TYPE_TWO = 2;

    /**
     * Lower third-layer set, chosen by setOrdinaryType when its value is 5.
     */
    public static final int TYPE_THREE = 3;

    /**
     * 练习第四层
     */
    public static final int TYPE_FOUR = 4;
    /**
     * 显示哪一层的显示
     * 通用页   type 1    第三层上部   type 3
     * 考试页份   type 2    第三层下部  type 4
     */
    private int type;

    /**
     * 控制显示那一栋
     */
    private int showViewType = 1;

    /**
     * Filled by the popup's initView; every show, hide and placement method below reads these, so
     * that initView must run before any of them.
     */
    private LinearLayout oneLayout;
    private ImageView oneGifImg;
    private ImageView twoNextImg;
    private ImageView twoKnowImg;
    private ImageView threeNextImg;
    private ImageView threeKnowImg;
    private ImageView fourKnowImg;

    /**
     * menu 第四层  params
     */
    private int locationX = 0;
    /**
     * Half the measured width of fourKnowImg; it is zero until the global layout callback in
     * initView has run, and fourViewLocation does nothing while it is zero.
     */
    private int width = 0;
    /**
     * Set only when a dispose method picks the menu-pointing layer, so a width measurement that
     * arrives earlier does not make fourKnowImg visible on its own.
     */
    private boolean isShowFour = false;
    /**
     * 右上角菜单隐藏
     */
    private ImageView myMenuImg;

    /**
     * Leaves type at 0, which matches no case: getShow returns false and selectShowView shows
     * nothing until setOrdinaryType or setExamType is called.
     */
    public NoobGuideViewHolder(Context context, View rootView) {
        mContext = context;
        this.rootView = rootView;
    }

    public NoobGuideViewHolder(Context context, View rootView, int type) {
        mContext = context;
        this.type = type;
        this.rootView = rootView;
    }

    /**
     * Maps a page value onto a layer set: 5 gives TYPE_THREE and any other value gives TYPE_ONE;
     * setExamType does the same with TYPE_FOUR and TYPE_TWO.
     */
    public void setOrdinaryType(int type) {
        this.type = type == 5 ? TYPE_THREE : TYPE_ONE;
    }

    public void setExamType(int type) {
        this.type = type == 5 ? TYPE_FOUR : TYPE_TWO;
    }


    /**
     * Must be set before a TYPE_TWO or TYPE_FOUR guide reaches its fourth layer, because that
     * layer reads this view's screen position.
     */
    public void setMenuImg(ImageView myMenuImg) {
        this.myMenuImg = myMenuImg;
    }


    /**
     * Returns true while at least one flag needed by the current type is still false; each case
     * checks exactly the flags its dispose method steps through, and an unset type returns false.
     */
    public boolean getShow() {
        boolean onePulp = false;
        switch (type) {
            case TYPE_ONE:
                //第一个页面
                onePulp = !(SharedUserNoobGuideUtil.getInstance().getOneViewStatus() && SharedUserNoobGuideUtil.getInstance().getTwoViewStatus());
                return onePulp;
            case TYPE_TWO:
                onePulp = !(SharedUserNoobGuideUtil.getInstance().getOneViewStatus() && SharedUserNoobGuideUtil.getInstance().getTwoViewStatus() && SharedUserNoobGuideUtil.getInstance().getFourViewStatus());
                return onePulp;
            case TYPE_THREE:
                onePulp = !(SharedUserNoobGuideUtil.getInstance().getOneViewStatus() && SharedUserNoobGuideUtil.getInstance().getTwoViewStatus() && SharedUserNoobGuideUtil.getInstance().getThreeViewStatus());
                return onePulp;
            case TYPE_FOUR:
                onePulp = !(SharedUserNoobGuideUtil.getInstance().getOneViewStatus() && SharedUserNoobGuideUtil.getInstance().getTwoViewStatus() && SharedUserNoobGuideUtil.getInstance().getThreeViewStatus() && SharedUserNoobGuideUtil.getInstance().getFourViewStatus());
                return onePulp;
            default:
                break;
        }
        return false;

    }

    /**
     * Builds the popup and shows it at the top of rootView; the show is posted, so it runs later
     * from rootView's message queue and not during this call.
     */
    public void initView() {
        //相关属性设置（如视图、动画资源等）
        popWin = new CommonPopupWindow(mContext, R.layout.popw_noob_guide_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            // Looks up every layer view and loads the guide GIF into oneGifImg, with Glide caching
            // it on disk in its decoded form.
            @Override
            protected void initView() {
                View view = getContentView();
                oneLayout = (LinearLayout) view.findViewById(R.id.oneLayout);
                oneGifImg = (ImageView) view.findViewById(R.id.oneGifImg);
                twoNextImg = (ImageView) view.findViewById(R.id.twoNextImg);
                twoKnowImg = (ImageView) view.findViewById(R.id.twoKnowImg);
                threeNextImg = (ImageView) view.findViewById(R.id.threeNextImg);
                threeKnowImg = (ImageView) view.findViewById(R.id.threeKnowImg);
                fourKnowImg = (ImageView) view.findViewById(R.id.fourKnowImg);
                //first 页面图片GIF动画
                Glide.with(mContext)
                        .asGif()
                        .load(R.drawable.dt_hdyd)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(oneGifImg);

                //4 页面位置控制
                fourKnowImg.post(new Runnable() {
                    @Override
                    public void run() {
                        // The width is read in a layout callback because getWidth returns zero
                        // before the view is laid out; the listener removes itself, so the width
                        // is measured only once.
                        fourKnowImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //只测量一次宽度
                                fourKnowImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                width = fourKnowImg.getWidth() / 2;
                                // Either this call or the posted menu measurement in
                                // disposeTwoView or disposeFourView finishes last;
                                // fourViewLocation returns early until both values exist, so
                                // whichever call comes second places the image.
                                fourViewLocation();
                            }
                        });
                    }
                });
            }

            @Override
            protected void initEvent() {
                // A tap anywhere on the content view advances the guide; showViewType still holds
                // the layer shown last, so that layer's flag is saved first.
                getContentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (showViewType) {
                            case SHOW_VIEW_TYPE_ONE:
                                //设置 第一页现实状态
                                SharedUserNoobGuideUtil.getInstance().putOneViewStatus(true);
                                break;
                            case SHOW_VIEW_TYPE_TWO_NEXT:
                            case SHOW_VIEW_TYPE_TWO_KNOW:
                                //设置 第二页现实状态
                                SharedUserNoobGuideUtil.getInstance().putTwoViewStatus(true);
                                break;
                            case SHOW_VIEW_TYPE_THREE_NEXT:
                            case SHOW_VIEW_TYPE_THREE_KNOW:
                                //设置 第三页现实状态
                                SharedUserNoobGuideUtil.getInstance().putThreeViewStatus(true);
                                break;
                            case SHOW_VIEW_TYPE_FOUR_KNOW:
                                //设置 第四页现实状态
                                SharedUserNoobGuideUtil.getInstance().putFourViewStatus(true);
                                break;
                            default:
                                break;
                        }
                        // Values above 3 are the closing layers (TWO_KNOW, THREE_KNOW, FOUR_KNOW),
                        // so the popup closes; ONE, TWO_NEXT and THREE_NEXT lead on to the next
                        // layer. For TYPE_TWO from scratch, the user sees ONE (1), then TWO_NEXT
                        // (2), then FOUR_KNOW (6), and the third tap dismisses the popup.
                        if (showViewType > 3) {
                            //所有层都展示完成
                            popWin.getPopupWindow().dismiss();
                        } else {
                            selectShowView();
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
            }


        };
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Outside touches do not close the popup and it takes no focus; taps on its
                // content drive the guide.
                popWin.getPopupWindow().setOutsideTouchable(false);
                popWin.getPopupWindow().setFocusable(false);
                popWin.showAtLocation(rootView, Gravity.TOP, 0, 0);
            }
        });
    }


    /**
     * Each call builds a new popup and overwrites popWin, then picks the first unseen layer for
     * the current type.
     */
    public void showView() {
        initView();
        selectShowView();
    }

    /**
     * 隐藏所有的view
     */
    public void hideView() {
        // INVISIBLE rather than GONE keeps each layer's space in the layout.
        oneLayout.setVisibility(View.INVISIBLE);
        twoNextImg.setVisibility(View.INVISIBLE);
        twoKnowImg.setVisibility(View.INVISIBLE);
        threeNextImg.setVisibility(View.INVISIBLE);
        threeKnowImg.setVisibility(View.INVISIBLE);
        fourKnowImg.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示view
     */
    public void selectShowView() {
        // Clears every layer before the dispose method shows at most one, so a layer from the
        // previous tap does not stay on screen.
        hideView();
        switch (type) {
            case TYPE_ONE:
                disposeOneView();
                break;
            case TYPE_TWO:
                disposeTwoView();
                break;
            case TYPE_THREE:
                disposeThreeView();
                break;
            case TYPE_FOUR:
                disposeFourView();
                break;
            default:
                break;
        }
    }

    /**
     * 通用页，第一层
     */
    public void disposeOneView() {
        //判断是否需要显示
        if (!SharedUserNoobGuideUtil.getInstance().getOneViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_ONE;
            oneLayout.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getTwoViewStatus()) {
            //我知道了 页面
            showViewType = SHOW_VIEW_TYPE_TWO_KNOW;
            twoKnowImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 考试页第二层
     */
    public void disposeTwoView() {
        // Exam page order is the first layer, then the second "next" layer, then the menu-pointing
        // fourth layer; these are the three flags getShow checks for TYPE_TWO.
        if (!SharedUserNoobGuideUtil.getInstance().getOneViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_ONE;
            oneLayout.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getTwoViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_TWO_NEXT;
            twoNextImg.setVisibility(View.VISIBLE);
        } else if(!SharedUserNoobGuideUtil.getInstance().getFourViewStatus()){
            showViewType = SHOW_VIEW_TYPE_FOUR_KNOW;
            // The fourth image is not shown here; it waits for both the posted menu measurement
            // and the width measurement.
            isShowFour = true;
            myMenuImg.post(new Runnable() {
                @Override
                public void run() {
                    int[] menuLocation = new int[2];
                    myMenuImg.getLocationOnScreen(menuLocation);
                    int menuX = menuLocation[0];
                    // Horizontal centre of the menu image on screen: for example, a left edge of
                    // 980 plus half of a width of 80 gives 1020.
                    locationX = menuX += myMenuImg.getWidth() / 2;
                    fourViewLocation();
                }
            });
        }
    }

    /**
     * 下部
     */
    public void disposeThreeView() {
        if (!SharedUserNoobGuideUtil.getInstance().getOneViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_ONE;
            oneLayout.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getTwoViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_TWO_NEXT;
            twoNextImg.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getThreeViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_THREE_KNOW;
            threeKnowImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 第四层
     */
    public void disposeFourView() {
        if (!SharedUserNoobGuideUtil.getInstance().getOneViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_ONE;
            oneLayout.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getTwoViewStatus()) {
            showViewType = SHOW_VIEW_TYPE_TWO_NEXT;
            twoNextImg.setVisibility(View.VISIBLE);
        } else if (SharedUserNoobGuideUtil.getInstance().getFourViewStatus() && (!SharedUserNoobGuideUtil.getInstance().getThreeViewStatus())) {
            // If the fourth layer was already seen on the exam page, the third layer is the last
            // one and closes the popup (5 > 3).
            showViewType = SHOW_VIEW_TYPE_THREE_KNOW;
            threeKnowImg.setVisibility(View.VISIBLE);
        } else if (!SharedUserNoobGuideUtil.getInstance().getThreeViewStatus()) {
            // Otherwise the third "next" layer is shown; because 3 is not above 3, its tap
            // reselects and leads on to the fourth layer.
            showViewType = SHOW_VIEW_TYPE_THREE_NEXT;
            threeNextImg.setVisibility(View.VISIBLE);
        }else if(!SharedUserNoobGuideUtil.getInstance().getFourViewStatus()){
            showViewType = SHOW_VIEW_TYPE_FOUR_KNOW;
            isShowFour = true;
            myMenuImg.post(new Runnable() {
                @Override
                public void run() {
                    int[] menuLocation = new int[2];
                    myMenuImg.getLocationOnScreen(menuLocation);
                    int menuX = menuLocation[0];
                    locationX = menuX += myMenuImg.getWidth() / 2;
                    fourViewLocation();
                }
            });
        }

    }

    public void fourViewLocation() {
        // Returns until both posted measurements have set locationX and width and the fourth layer
        // is the one chosen.
        if (locationX == 0 || width == 0 || fourKnowImg == null || !isShowFour) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fourKnowImg.getLayoutParams();
        // Shifts the image so its centre sits 20 px left of the menu centre, with a 4 dp bottom
        // margin. For example, a menu centre of 1020 and an image width of 300 give a left margin
        // of 1020 - 150 - 20 = 850. The cast requires fourKnowImg's parent to be a RelativeLayout.
        lp.setMargins(locationX - width - 20, 0, 0, DisplayUtil.dip2px(mContext, 4.0F));
        fourKnowImg.setLayoutParams(lp);
        fourKnowImg.setVisibility(View.VISIBLE);
    }

    public PopupWindow getPopWin() {

        // Null until initView has created the popup.
        if(popWin!=null){
            return popWin.getPopupWindow();
        }
        return null;
    }
}
