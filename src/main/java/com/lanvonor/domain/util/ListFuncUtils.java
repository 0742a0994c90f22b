/*
 * Static helpers that run a callback over list items in iteration order. map collects each result
 * into a new list, filter returns a new list of the accepted items, forEach runs a side effect,
 * and forEachUntil stops at the first item the callback rejects.
 */
package com.lanvonor.domain.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ListFuncUtils {
    public interface Executor1<T> {
        void exec(T item);
    }

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Function1<T, R> {
        R apply(T item);
    }

    /**
     * Returning true lets forEachUntil continue; returning false stops it and makes that item the
     * result.
     */
    public interface Executor2<T> {
        boolean exec(T item);
    }

    /**
     * Common map */
    public static <T, R> List<R> map(List<T> collection, Function1<T, R> mapFunc) {
        List<R> result = new ArrayList<>();

        for (T item : collection) {
            result.add(mapFunc.apply(item));
        }
        return result;
    }

    /**
     * Common filter */
    public static <T> List<T> filter(List<T> source, Predicate<T> keepPredicate) {
        // Works on a copy, so the source list is left untouched, and removes items through the
        // iterator so the loop does not fail on removal.
        List<T> collection = new ArrayList<>(source);
        for (Iterator<T> iter = collection.iterator(); iter.hasNext(); ) {
            if (!keepPredicate.test(iter.next())) {
                iter.remove();
            }
        }
        return collection;
    }

    /**
     * Common forEach */
    public static <T> void forEach(T[] collection, Executor1<T> task) {
        forEach(Arrays.asList(collection), task);
    }

    /**
     * Common forEach
     */
    public static <T> void forEach(List<T> collection, Executor1<T> task) {
        for (T item : collection) {
            task.exec(item);
        }
    }

    /**
     * Stops forEach when task returned false
     */
    public static <T> T forEachUntil(List<T> collection, Executor2<T> task) {
        // Returns null both when every item passes and when the rejected item is itself null.
        for (T item : collection) {
            if (!task.exec(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Blocking instance creation from the outside
     */
    private ListFuncUtils() {
    }
}
