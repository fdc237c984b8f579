package com.alibaba.securitysdk.logging.api;

/**
 * Every LogModel should be standardized against a row as is in the final target file
 *
 * For example, if we define a LogModel class as :
 * class User{
 *    String userId;
 *    String name;
 *    int age;
 *    boolean single;
 * }
 *
 * And we'd like to write these LogModel as a text file format:
 * {userId}  {name}   {age}   {single}
 * {userId}  {name}   {age}   {single}
 *
 * Then when calling getLogInfo, its implementation should be :
 *
 * return String.format("%s  %s  %s  %s", userId, name, age, single);
 *
 */
public interface LogModel {
    /**
     * Column order and separators chosen here fix the row layout of the target file.
     */
    String getLogInfo();
}
