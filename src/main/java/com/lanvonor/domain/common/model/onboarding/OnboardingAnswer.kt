/*
 * Builds one onboarding block's answer as a string-keyed map and wraps it under "answer" for a
 * request. The constructor seeds the block id and an empty code list. Single-value setters ignore
 * null and write their key at most once, while codes accumulate. getRequestParameter wraps the
 * live map itself, so later setter calls still show up in earlier results.
 */
package com.lanvonor.domain.common.model.onboarding

import java.io.Serializable

class OnboardingAnswer(val blockId: Int) : Serializable {

    /**
     * After construction this always holds block_id and codes; any other key appears only once its
     * setter receives a non-null value.
     */
    private val answer = HashMap<String, Any>()

    private val KEY_ANSWER = "answer"
    private val KEY_BLOCK_ID = "block_id"

    private val KEY_TEXT = "text"
    private val KEY_PASSWORD = "password"
    private val KEY_NUMBER = "number"
    private val KEY_DATE = "date"
    private val KEY_CODES = "codes"
    private val KEY_BEGIN_SLEEPING_AT = "begin_sleeping_at"
    private val KEY_END_SLEEPING_AT = "end_sleeping_at"

    init {
        answer[KEY_BLOCK_ID] = blockId
        answer[KEY_CODES] = mutableListOf<String>()
    }

    fun setText(text: String?) {
        text?.let {
            // A second non-null call throws, e.g. setText("a") then setText("b"); setText(null)
            // returns before this check.
            throwExceptionIfAlreadyExistKey(KEY_TEXT)
            answer[KEY_TEXT] = it
        }
    }

    fun setPassword(password: String?) {
        password?.let {
            throwExceptionIfAlreadyExistKey(KEY_PASSWORD)
            answer[KEY_PASSWORD] = password
        }
    }

    fun setNumber(number: Float?) {
        number?.let {
            throwExceptionIfAlreadyExistKey(KEY_NUMBER)
            answer[KEY_NUMBER] = it
        }
    }

    fun setDate(date: String?) {
        date?.let {
            throwExceptionIfAlreadyExistKey(KEY_DATE)
            answer[KEY_DATE] = it
        }
    }

    fun addCode(code: String?) {
        code?.let {
            // There is no once-only or duplicate check here, so addCode("x") twice leaves two
            // entries.
            val codes = answer[KEY_CODES] as MutableList<String>
            codes.add(it)
        }
    }

    fun setBeginningSleepingAt(date: String?) {
        date?.let {
            throwExceptionIfAlreadyExistKey(KEY_BEGIN_SLEEPING_AT)
            answer[KEY_BEGIN_SLEEPING_AT] = it
        }
    }

    fun setEndSleepingAt(date: String?) {
        date?.let {
            throwExceptionIfAlreadyExistKey(KEY_END_SLEEPING_AT)
            answer[KEY_END_SLEEPING_AT] = it
        }
    }


    fun getRequestParameter(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params[KEY_ANSWER] = answer
        return params
    }

    private fun throwExceptionIfAlreadyExistKey(key: String) {
        if (answer.containsKey(key)) {
            throw IllegalAccessException("already exists key:${key}value: ${answer[key]}")
        }
    }
}
