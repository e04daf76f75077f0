/*
 * Stand-in for the JVerification SDK (not served): the look of the one-click login page, a plain
 * holder (no such page is shown here).
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {

    private String authBGImgPath;
    private String logoImgPath;
    private String logBtnImgPath;
    private String logBtnText;
    private String checkedImgPath;
    private String uncheckedImgPath;
    private boolean navHidden;
    private boolean logoHidden;
    private boolean privacyTextCenterGravity;
    private boolean privacyCheckboxInCenter;
    private boolean privacyState;
    private boolean statusBarTransparent;
    private boolean navTransparent;
    private int logoOffsetY;
    private int logoWidth;
    private int logoHeight;
    private int numberColor;
    private int numFieldOffsetY;
    private int numberSize;
    private int sloganOffsetY;
    private int sloganTextSize;
    private int logBtnWidth;
    private int logBtnHeight;
    private int logBtnTextSize;
    private int logBtnOffsetY;
    private int logBtnTextColor;
    private int privacyOffsetX;
    private int privacyTopOffsetY;
    private int privacyCheckboxSize;
    private int privacyTextSize;
    private int appPrivacyBaseColor;
    private int appPrivacyLinkColor;
    private List<PrivacyBean> privacyNameAndUrlBeanList;
    private final List<CustomView> customViews = new ArrayList<>();

    private JVerifyUIConfig() {
    }

    private static class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {

        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setAuthBGImgPath(String authBGImgPath) {
            config.authBGImgPath = authBGImgPath;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            config.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setLogBtnImgPath(String logBtnImgPath) {
            config.logBtnImgPath = logBtnImgPath;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            config.logBtnText = logBtnText;
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            config.checkedImgPath = checkedImgPath;
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            config.uncheckedImgPath = uncheckedImgPath;
            return this;
        }

        public Builder setNavHidden(boolean navHidden) {
            config.navHidden = navHidden;
            return this;
        }

        public Builder setLogoHidden(boolean logoHidden) {
            config.logoHidden = logoHidden;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean privacyTextCenterGravity) {
            config.privacyTextCenterGravity = privacyTextCenterGravity;
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean privacyCheckboxInCenter) {
            config.privacyCheckboxInCenter = privacyCheckboxInCenter;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setStatusBarTransparent(boolean statusBarTransparent) {
            config.statusBarTransparent = statusBarTransparent;
            return this;
        }

        public Builder setNavTransparent(boolean navTransparent) {
            config.navTransparent = navTransparent;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            config.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            config.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            config.logoHeight = logoHeight;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            config.numberColor = numberColor;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            config.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setNumberSize(int numberSize) {
            config.numberSize = numberSize;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            config.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganTextSize(int sloganTextSize) {
            config.sloganTextSize = sloganTextSize;
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            config.logBtnWidth = logBtnWidth;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            config.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setLogBtnTextSize(int logBtnTextSize) {
            config.logBtnTextSize = logBtnTextSize;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            config.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            config.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setPrivacyOffsetX(int privacyOffsetX) {
            config.privacyOffsetX = privacyOffsetX;
            return this;
        }

        public Builder setPrivacyTopOffsetY(int privacyTopOffsetY) {
            config.privacyTopOffsetY = privacyTopOffsetY;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int privacyCheckboxSize) {
            config.privacyCheckboxSize = privacyCheckboxSize;
            return this;
        }

        public Builder setPrivacyTextSize(int privacyTextSize) {
            config.privacyTextSize = privacyTextSize;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) {
            config.privacyNameAndUrlBeanList = list;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
