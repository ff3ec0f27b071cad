/*
 * Edits the user's profile and uploads a new avatar. The form is first filled from the
 * UserInfoResponseBean passed in the intent, then refilled from a fresh profile request, whose
 * reply also updates UserCenter. Saving checks the nickname, maps the gender radio to 1 or 2 and
 * submits; a done status sets RESULT_OK and finishes. Picking an image goes through the system
 * picker, copies the picked content into the cache directory and uploads that file behind a
 * progress dialog, setting RESULT_OK on success without finishing.
 */
package com.lorrolor.xcedu.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;
import com.lorrolor.xcedu.mvp.contract.PersionInfomContract;
import com.lorrolor.xcedu.mvp.model.PersionInfomModel;
import com.lorrolor.xcedu.mvp.presenter.PersionInfomPresenter;
import com.lorrolor.xcedu.net.MeService;
import com.lorrolor.xcedu.net.UpData;
import com.lorrolor.xcedu.net.view.StringCallBackUpView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.PerInfomVo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * 个人资料：昵称、性别、生日、省市，以及上传头像。改过资料或头像后以 RESULT_OK 返回，个人中心据此刷新。
 */
public class PersionActivity extends BaseActivity implements PersionInfomContract.View {

    /**
     * Intent extra key for the UserInfoResponseBean.DataBean that fills the form before the
     * network reply.
     */
    public static final String PERINFOM = "perinfom";
    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_PICK_IMAGE = 101;

    private ImageView headImage;
    private EditText nicknameEdit;
    private RadioGroup genderGroup;
    private EditText birthdayEdit;
    private EditText provinceEdit;
    private EditText cityEdit;
    /**
     * Upload dialog: created in upHead, its message updated by progress callbacks, dismissed on
     * success or error.
     */
    private AlertDialog mUpDialog;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_persion);
        setActivityTitle(getIntent().getStringExtra("title"));
        headImage = findViewById(R.id.persion_head_image);
        nicknameEdit = findViewById(R.id.persion_nickname_edit);
        genderGroup = findViewById(R.id.persion_gender_group);
        birthdayEdit = findViewById(R.id.persion_birthday_edit);
        provinceEdit = findViewById(R.id.persion_province_edit);
        cityEdit = findViewById(R.id.persion_city_edit);
        // Without this extra the form stays empty until InfomSuccess fills it.
        UserInfoResponseBean.DataBean info = (UserInfoResponseBean.DataBean) getIntent().getSerializableExtra(PERINFOM);
        if (info != null) {
            bind(info.getNickname(), info.getGender(), info.getBirthday(), info.getProvince(), info.getCity(), info.getHeadicon());
        }
        findViewById(R.id.persion_head_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with an image type lets any app that can supply an image
                // return a content Uri.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.persion_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        PersionInfomPresenter presenter = new PersionInfomPresenter();
        // The presenter is bound to its model and this view before the request is sent.
        presenter.basePresenter(new PersionInfomModel(), this);
        presenter.reqeustMInfo(this);
    }

    private void bind(String nickname, int gender, String birthday, String province, String city, String headicon) {
        nicknameEdit.setText(nickname);
        // Gender 2 selects female; any other value, including 0, selects male.
        genderGroup.check(gender == 2 ? R.id.persion_female_radio : R.id.persion_male_radio);
        birthdayEdit.setText(birthday);
        provinceEdit.setText(province);
        cityEdit.setText(city);
        // An empty headicon leaves headImage as it is.
        if (!StringUtil.isEmpty(headicon)) {
            MyAppliction.getInstance().displayImages(headImage, headicon, R.mipmap.wd_icon_tx, true);
        }
    }

    @Override
    public void InfomSuccess(String json) {
        PerInfomVo vo = Utils.toObject(json, PerInfomVo.class);
        // A bad or empty reply is ignored without a message, keeping whatever the intent filled
        // in.
        if (vo == null || vo.getData() == null) {
            return;
        }
        PerInfomVo.DataBean data = vo.getData();
        bind(data.getNickname(), data.getGender(), data.getBirthday(), data.getProvince(), data.getCity(), data.getHeadicon());
        // Keeps the shared user record in step with what the form now shows.
        UserCenter.instance().refreshUserInfo(data);
    }

    @Override
    public void InfomError(String errorMsg) {
        T_ERROR(this, errorMsg);
    }

    private void save() {
        String nickname = getTextStr(nicknameEdit);
        // Only the nickname is required; birthday, province and city may be sent empty.
        if (StringUtil.isEmpty(nickname)) {
            T.showToast(this, R.string.center_nickname_empty);
            return;
        }
        // Inverse of bind: female becomes 2 and anything else 1, so a profile loaded with gender 0
        // is saved as 1.
        int gender = genderGroup.getCheckedRadioButtonId() == R.id.persion_female_radio ? 2 : 1;
        new MeService(this).submitMInfo(nickname, gender, getTextStr(birthdayEdit), getTextStr(provinceEdit), getTextStr(cityEdit), new StringCallBackView() {
            @Override
            public void onSuccess(String content) {
                // Result and finish happen only on a done status; otherwise the form stays open.
                if (isStatusDone(content)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                T_ERROR(PersionActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the picker's request code, an OK result and a non-null Uri; a cancelled pick does
        // nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The upload takes file paths, so the picked content is copied to a real file first.
            File file = copyToCache(data.getData());
            if (file == null) {
                T_ERROR(this);
                return;
            }
            upHead(file);
        }
    }

    /**
     * 选中的图片先复制进缓存目录，再按文件上传
     */
    private File copyToCache(Uri uri) {
        // Each pick gets a new name from the current time in milliseconds, with a .png extension
        // whatever the picked format.
        File file = new File(getCacheDir(), "head_" + System.currentTimeMillis() + ".png");
        // Try-with-resources closes both streams; any IOException or runtime error during open or
        // copy makes the method return null.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return file;
    }

    private void upHead(File file) {
        // Shown before the upload starts so the progress callbacks have a dialog to update.
        mUpDialog = DialogUtil.showDialog(this, "", getString(R.string.center_upload_ing));
        UpData.getInstance(this).submitchangeheadimg(Collections.singletonList(file.getAbsolutePath()), new StringCallBackUpView() {
            @Override
            public void onSuccess(String content) {
                dismissDialog(mUpDialog);
                // The reply carries the new headicon, which is shown and stored in UserCenter.
                PerInfomVo vo = Utils.toObject(content, PerInfomVo.class);
                if (vo != null && vo.getData() != null) {
                    MyAppliction.getInstance().displayImages(headImage, vo.getData().getHeadicon(), R.mipmap.wd_icon_tx, true);
                    UserCenter.instance().refreshUserInfo(vo.getData());
                }
                // RESULT_OK is set even when the reply cannot be parsed; the screen stays open for
                // further edits.
                setResult(RESULT_OK);
            }

            @Override
            public void onUpProgree(Progress progress) {
                if (mUpDialog != null) {
                    // The 0 to 1 fraction becomes a truncated percent after the uploading text,
                    // e.g. 0.375 gives 37%.
                    mUpDialog.setMessage(getString(R.string.center_upload_ing) + (int) (progress.fraction * 100) + "%");
                }
            }

            @Override
            public void onError(String message) {
                dismissDialog(mUpDialog);
                T_ERROR(PersionActivity.this, message);
            }
        });
    }
}
