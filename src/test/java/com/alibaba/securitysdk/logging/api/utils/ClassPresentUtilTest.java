/*
 * Asserts which optional libraries ClassPresentUtil detects on the test classpath.
 */
package com.alibaba.securitysdk.logging.api.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassPresentUtilTest {

    @Test
    public void reportsWhatIsOnTheClasspath() {
        assertTrue(ClassPresentUtil.isSpringPresent());
        assertTrue(ClassPresentUtil.isServlet3Present());
        assertFalse(ClassPresentUtil.isEagleEyePresent());
        // False even though Spring and Servlet 3 are found.
        assertFalse(ClassPresentUtil.isAllRequiredClassesPresent());
    }
}
