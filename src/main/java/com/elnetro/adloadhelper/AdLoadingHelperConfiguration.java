/*
 * Holds the settings that AdLoadingHelper.init reads: the application, the ad mode string, the
 * assets file name of the bundled config and the online config URL. Builder collects them with
 * chained setters, each left null unless set, and build copies them into final fields.
 */
package com.elnetro.adloadhelper;

import android.app.Application;

public class AdLoadingHelperConfiguration {
    final Application application;
    final String AD_MODE;
    final String localAdConfigFileName;
    final String onlineAdConfigUrl;

    public AdLoadingHelperConfiguration(Builder builder) {
        AD_MODE = builder.AD_MODE;
        application = builder.application;
        onlineAdConfigUrl = builder.onlineAdConfigUrl;
        localAdConfigFileName = builder.localAdConfigFileName;
    }

    public static class Builder {
        private Application application;
        private String AD_MODE;
        private String localAdConfigFileName;
        private String onlineAdConfigUrl;


        /**
         * Only the application is required here. If the online URL stays null or empty, init never
         * starts an online config fetch.
         */
        public Builder(Application application) {
            this.application = application;
            AD_MODE = null;
            localAdConfigFileName = null;
            onlineAdConfigUrl = null;
        }


        public Builder setShowAdMode(String adMode) {
            AD_MODE = adMode;
            return this;
        }

        public Builder setOnlineAdConfigUrl(String url) {
            onlineAdConfigUrl = url;
            return this;
        }

        public Builder setLocalAdConfigFileName(String fileName) {
            localAdConfigFileName = fileName;
            return this;
        }

        public AdLoadingHelperConfiguration build() {
            return new AdLoadingHelperConfiguration(this);
        }
    }

}
