/*
 * readBack sends a value through Java serialization to bytes and back. The test applies it to two
 * GraphqlBaseResponse classes: the one in this package and the one in model.graphql, whose errors
 * come from GeneralResp. Both must come back with the same messages and data.
 */
package com.lanvonor.domain.common

import com.lanvonor.domain.common.model.response.GeneralResp as ModelGeneralResp
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse as ModelGraphqlBaseResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A GraphQL response passed whole (serialized and read back, as through a bundle) keeps its errors
 * and its data.
 */
class GraphqlBaseResponseTest {

    /**
     * The whole object graph is written with ObjectOutputStream, and a new object is read from
     * those bytes, so a field that cannot be serialized would make writeObject throw.
     */
    private fun <T> readBack(value: T): T {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        // The cast is unchecked because readObject returns Any.
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
    }

    @Test
    fun aResponseReadBackKeepsItsErrorsAndData() {
        val response = readBack(GraphqlBaseResponse(listOf(Error("not found")), "ranking"))
        assertEquals(listOf("not found"), response.errors.map { it.message })
        assertEquals("ranking", response.data)

        // Error is an inner class of GeneralResp, so it is created from a GeneralResp instance and
        // holds a reference to it, which is serialized along with it.
        val reply = readBack(ModelGraphqlBaseResponse(listOf(ModelGeneralResp(emptyList()).Error("not found")), "ranking"))
        assertEquals(listOf("not found"), reply.mErrors.map { it.message })
        assertEquals("ranking", reply.data)
    }
}
