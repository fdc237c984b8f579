package com.alibaba.securitysdk.logging.utils;

/**
 * Class presence checks that do not initialise the class.
 */
public class ClassUtils {

    public static boolean isPresent(String className) {
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        } catch (LinkageError ex) {
            return false;
        }
    }
}
