package jp.co.lanvonor.fincapp.utils

object ListFuncUtils {
    fun filter(list: List<Any?>, predicate: Predicate): List<Any?> {
        // Works on a copy, so the caller's list is never changed. Removing through the iterator
        // avoids ConcurrentModificationException.
        val newList = ArrayList<Any?>(list)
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
    fun reduce(list: List<Any?>, func: Function2, result: Any?): Any? {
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

    fun flatMap(list: List<Any?>, func: Function1): List<Any?> {
        val newList = ArrayList<Any?>()
        for (t in list) {
            val result = func.apply(t)
            newList.add(result)
        }
        return newList
    }

    interface Predicate {
        fun test(t: Any?): Boolean
    }

    interface Function2 {
        fun apply(a: Any?, b: Any?): Any?
    }

    interface Function1 {
        fun apply(t: Any?): Any?
    }
}
