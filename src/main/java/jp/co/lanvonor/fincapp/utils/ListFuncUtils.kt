package jp.co.lanvonor.fincapp.utils

object ListFuncUtils {
    fun <T> filter(list: List<T>, predicate: Predicate<T>): List<T> {
        // Works on a copy, so the caller's list is never changed. Removing through the iterator
        // avoids ConcurrentModificationException.
        val newList = ArrayList<T>(list)
        val iterator = newList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (!predicate.test(element)) {
                iterator.remove()
            }
        }
        return newList
    }

    /**
     * Left fold from index 0. For example, summing [1, 2] from 0 gives (0+1)+2. An empty list
     * returns result unchanged.
     */
    fun <T, R> reduce(list: List<T>, func: Function2<R, T, R>, result: R): R {
        if (list.size == 0) {
            return result
        }
        val size = list.size
        var returnValue = result
        for (i in 0 until size) {
            val element = list[i]
            returnValue = func.apply(returnValue, element)
        }
        return returnValue
    }

    fun <T, R> map(list: List<T>, func: Function1<T, R>): List<R> {
        val newList = ArrayList<R>()
        for (t in list) {
            val result = func.apply(t)
            newList.add(result)
        }
        return newList
    }

    fun interface Predicate<T> {
        fun test(t: T): Boolean
    }

    fun interface Function2<A, B, R> {
        fun apply(a: A, b: B): R
    }

    fun interface Function1<T, R> {
        fun apply(t: T): R
    }
}
