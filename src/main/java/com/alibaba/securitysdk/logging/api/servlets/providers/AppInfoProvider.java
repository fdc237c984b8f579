/*
 * Builds AppInfo from the runtime's Java version, the Spring version and a fixed value for the SDK
 * version.
 */
package com.alibaba.securitysdk.logging.api.servlets.providers;

import com.alibaba.securitysdk.logging.api.servlets.ProfileProvider;
import com.alibaba.securitysdk.logging.api.servlets.profiles.AppInfo;
import com.alibaba.securitysdk.logging.api.utils.ClassPresentUtil;
import com.alibaba.securitysdk.logging.api.utils.SpringVersions;

public class AppInfoProvider implements ProfileProvider<AppInfo> {
    @Override
    public AppInfo provide() {
        AppInfo appInfo = new AppInfo();
        // Spring is queried only after its class is found on the classpath. Without Spring, the
        // Spring version is simply left unset.
        if (ClassPresentUtil.isSpringPresent()) {
            appInfo.setSpringVersion(SpringVersions.getSpringVersion());
        }
        appInfo.setJavaVersion(System.getProperty("java.version"));
        // Always the literal "-".
        appInfo.setSecSdkVersion("-");
        return appInfo;
    }
}
