/*
 * Lists the security check categories that loggers tag entries with. Each constant carries a
 * readable type name and two derived counter labels. A static initializer builds both label maps
 * once, when the enum class initializes, and wraps them as unmodifiable.
 */
package com.alibaba.securitysdk.logging.api;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Entries' security type.
 */
public enum SecType {

    CSRF("CSRF"),
    XSS_ESCAPE("Xss Escape Method"),
    SAFE_URL("Safe Url"),
    JSONP("Jsonp Injection"),
    JSON_ESCAPE("Json Escape"),
    JSONP_ESCAPE("Jsonp Escape"),
    JS_ESCAPE("Js Escape"),
    XML_ESCAPE("Xml Escape"),
    JSONP_FILTER("Jsonp Filter"),
    COMMAND_INJECTION("Command Injection"),
    RICHTEXT("Richtext"),
    PATH_FILTER("Path Filter"),
    SQL_ESCAPE("Sql Escape"),
    SQL_Trim("Sql Trim"),
    URI_ESCAPE("Uri Escape"),
    SSRF("SSRF"),
    SAFE_URL_OBSERVED("Observed Safe Url"),
    SSRF_OBVSRVED("Observed Ssrf");

    private String typeName;

    SecType(String typeName){
        this.typeName = typeName;
    }

    /**
     * Returns the readable label, for example "Xss Escape Method" for XSS_ESCAPE.
     */
    public String getTypeName(){
        return typeName;
    }

    /**
     * Not final because setup assigns it after construction of the constants.
     */
    private static Map<SecType, String> SEC_TYPE_TOTAL_COUNT_STRING_MAP;

    private static Map<SecType, String> SEC_TYPE_PROTECTED_COUNT_STRING_MAP;

    static {
        setup();
    }

    /**
     * Labels are built from name() rather than typeName, so SAFE_URL maps to "SAFE_URL Total" and
     * "SAFE_URL Protected". Calling setup again replaces each map with a fresh map holding equal
     * contents.
     */
    static void setup(){
        Map<SecType, String> totalNames = new HashMap<SecType, String>();
        Map<SecType, String> protectedNames = new HashMap<SecType, String>();
        for(SecType secType : EnumSet.allOf(SecType.class)){
            totalNames.put(secType, secType.name() + " Total");
            protectedNames.put(secType, secType.name() + " Protected");
        }
        SEC_TYPE_TOTAL_COUNT_STRING_MAP = Collections.unmodifiableMap(totalNames);
        SEC_TYPE_PROTECTED_COUNT_STRING_MAP = Collections.unmodifiableMap(protectedNames);
    }

    /**
     * Never null for a constant, since setup fills an entry for every value in EnumSet.allOf.
     */
    public  String getTotalName(){
        return SEC_TYPE_TOTAL_COUNT_STRING_MAP.get(this);
    }

    public String getProtectedName(){
        return SEC_TYPE_PROTECTED_COUNT_STRING_MAP.get(this);
    }

}
