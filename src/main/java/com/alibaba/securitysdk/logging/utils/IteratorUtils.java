/*
 * Copies what remains of an iterator into a new ArrayList, in order; afterwards the iterator is
 * exhausted.
 */
package com.alibaba.securitysdk.logging.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IteratorUtils {

    public static <T> List<T> toList(Iterator<T> iterator) {
        List<T> list = new ArrayList<T>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
