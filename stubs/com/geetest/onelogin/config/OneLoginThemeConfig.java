// Stand-in for the GeeTest OneLogin (carrier one-tap login) SDK: the carrier service is unavailable here.
package com.geetest.onelogin.config;

/** The look of the authorisation page; never shown here. */
public class OneLoginThemeConfig {
    /**
     * The real builder offers many setters for the page's look, while this one only builds an
     * empty config.
     */
    public static class Builder {
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
