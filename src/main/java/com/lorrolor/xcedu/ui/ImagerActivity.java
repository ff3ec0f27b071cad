/*
 * Shows one image full screen and closes on a tap. start_Intent only builds the Intent with "url"
 * and "type" extras, and the caller must start it. initContentView reads back only "url" and
 * passes it, with the ImageView, to the application's displayImages loader.
 */
package com.lorrolor.xcedu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;

/**
 * 看大图：整屏显示一张图片，点一下关闭。
 */
public class ImagerActivity extends BaseActivity {

    /**
     * @param url  图片地址
     * @param type 从哪里打开（2 题目和解析里的图片）
     */
    public static Intent start_Intent(Context context, String url, int type) {
        Intent intent = new Intent(context, ImagerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.imager_activity);
        ImageView imageView = findViewById(R.id.imager_activity_img);
        // Loading is left to the application-wide image loader, so this screen keeps no image
        // state of its own.
        MyAppliction.getInstance().displayImages(imageView, getIntent().getStringExtra("url"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the image ends the screen and returns to the caller.
                finish();
            }
        });
    }
}
