/*
 * Null-tolerant emptiness checks and a deep copy of a collection by serializing it to bytes and
 * reading it back.
 */
package com.torlenor.xiaoju.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(List<? extends Object> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<? extends Object> list) {
        return !isEmpty(list);
    }

    /**
     * The collection and every element must be serializable; on an IOException or
     * ClassNotFoundException the trace is printed and null is returned. The copy has the same
     * runtime class as the original.
     */
    public static <T> Collection<T> cloneCollection(Collection<T> original) {
        Collection cloneMe = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(outputStream);
            out.writeObject(original);
            out.close();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(outputStream.toByteArray());
            ObjectInputStream inputARStream = new ObjectInputStream(byteInputStream);
            cloneMe = (Collection)inputARStream.readObject();
            inputARStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return cloneMe;
    }

    /**
     * Checks only for null; a List typed as Object lands here instead of isEmpty(List), so an
     * empty list returns false.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null;
    }
}
