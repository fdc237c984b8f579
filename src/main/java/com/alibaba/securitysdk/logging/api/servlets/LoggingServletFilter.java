/*
 * Declares a public class with no fields or methods.
 */
package com.alibaba.securitysdk.logging.api.servlets;

public class LoggingServletFilter  {
}
