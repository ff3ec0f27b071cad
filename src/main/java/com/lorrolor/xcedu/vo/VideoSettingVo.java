/*
 * Read-only settings reply: only getters exist, so values come solely from parsing, and nothing
 * here clamps, converts or checks the marquee numbers. A numeric field missing from the reply
 * reads 0.0, and a missing textcolor reads null.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;

/**
 * 系统参数回复，带客服电话 data.servicephone 和视频跑马灯设置 data.polyvideosetting。
 * 数值字段按数字读取，播放器取整后使用；textcolor 是 Color.parseColor 能识别的颜色串，如 "#DC143C"。
 */
public class VideoSettingVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String servicephone;
        /**
         * Null when the reply has no such block, so check getPolyvideosetting() before reading any
         * marquee value.
         */
        private PolyvideosettingBean polyvideosetting;

        /**
         * 客服电话
         */
        public String getServicephone() {
            return servicephone;
        }

        public PolyvideosettingBean getPolyvideosetting() {
            return polyvideosetting;
        }

        public static class PolyvideosettingBean implements Serializable {

            private double style;
            private double duration;
            private double textsize;
            /**
             * Check this before passing it on, because Color.parseColor throws
             * IllegalArgumentException for a string it does not recognise.
             */
            private String textcolor;
            private double textalpha;
            private double interval;
            private double lifetime;
            private double tweentime;

            public double getStyle() {
                return style;
            }

            public double getDuration() {
                return duration;
            }

            public double getTextsize() {
                return textsize;
            }

            public String getTextcolor() {
                return textcolor;
            }

            public double getTextalpha() {
                return textalpha;
            }

            public double getInterval() {
                return interval;
            }

            public double getLifetime() {
                return lifetime;
            }

            public double getTweentime() {
                return tweentime;
            }
        }
    }
}
