/*
 * Wraps the Spring version lookup; AppInfoProvider calls it only after checking that Spring is
 * present.
 */
package com.alibaba.securitysdk.logging.api.utils;

import org.springframework.core.SpringVersion;

public class SpringVersions {
    public static String getSpringVersion() {
        return SpringVersion.getVersion();
    }
}
