/*
 * Stand-in for JVerification (cn.jiguang.verifysdk), the operator one-tap sign-in service, which
 * is not rebuilt here and that no registry serves: the look of the sign-in page. The page is
 * never shown here, so the builder only takes the settings.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.List;

public class JVerifyUIConfig {
    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setAuthBGImgPath(String value) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean value) {
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            return this;
        }

        public Builder setStatusBarTransparent(boolean value) {
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoOffsetBottomY(int value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnImgPath(String value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            return this;
        }

        public Builder setSloganTextColor(int value) {
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            return this;
        }

        public Builder setNumberFieldOffsetBottomY(int value) {
            return this;
        }

        public Builder setSloganBottomOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnBottomOffsetY(int value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyNavColor(int value) {
            return this;
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean value) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            return this;
        }

        public Builder setPrivacyOffsetX(int value) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> privacy) {
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            return this;
        }

        /**
         * Every setter above drops its argument, so the config built here carries no settings. The
         * JVerification builder instead keeps them for setCustomUIWithConfig to style the sign-in
         * page.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
