/*
 * A single method that builds and returns one profile section.
 */
package com.alibaba.securitysdk.logging.api.servlets;

public interface ProfileProvider<T> {
    T provide();
}
