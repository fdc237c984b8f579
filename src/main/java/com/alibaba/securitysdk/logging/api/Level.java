/*
 * Defines logging levels in declaration order from OFF to ALL, so ordinal comparison ranks how
 * verbose a level is.
 */
package com.alibaba.securitysdk.logging.api;

import java.io.Serializable;
import java.util.EnumSet;

public enum Level implements Serializable {

    OFF,FATAL,ERROR,WARN,INFO,DEBUG,TRACE,ALL;

    private final static EnumSet<Level> LEVEL_SET = EnumSet.allOf(Level.class);

    /**
     * Matches the constant name exactly and is case-sensitive, so null, "info" or any unknown name
     * returns OFF.
     */
    public static Level getLevelByName(String name) {
        Level lv = OFF;
        for(Level l : LEVEL_SET){
            if(l.name().equals(name)){
                lv = l;
                break;
            }
        }
        return lv;
    }


    public static void main(String[] args) {
        System.out.println(INFO.compareTo(DEBUG) < 0);
    }

}
