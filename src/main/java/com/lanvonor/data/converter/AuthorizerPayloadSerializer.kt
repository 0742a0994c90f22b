/*
 * Turns an AuthorizerPayload into the JSON body for a token request, choosing its fields from the
 * grantType string. The grant type is written first, then the when block casts src to the subclass
 * that goes with that grant type and adds that subclass's credential fields. The nested auth
 * objects for Facebook, Apple and LINE are serialized separately and attached as child objects.
 */
package com.lanvonor.data.converter

import co.jp.lanvonor.data.oauth.AuthorizerPayload

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/*
    paramの型に対応したserializeを行う
 */
class AuthorizerPayloadSerializer : JsonSerializer<AuthorizerPayload> {

    override fun serialize(
        src: AuthorizerPayload?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val jsonObject = JsonObject()

        // GrantTypeは共通項目なので一番最初にセットする
        jsonObject.addProperty("grant_type", src?.grantType)

        // Each branch trusts grantType to match the subclass, so a payload whose grantType names
        // another subclass fails the cast with ClassCastException; a null src or an unlisted grant
        // type reaches the IllegalArgumentException.
        when (src?.grantType) {
            "anonymous" -> {
                val dto = src as AuthorizerPayload.AnonymousCredential
                jsonObject.addProperty("anonymous_credential", dto.anonymousCredential)
            }
            "saml_one_time_token" -> {
                val dto = src as AuthorizerPayload.Verify
                jsonObject.addProperty("saml_one_time_token", dto.samlOneTimeToken)
            }
            "refresh_token" -> {
                val dto = src as AuthorizerPayload.Refresh
                jsonObject.addProperty("refresh_token", dto.refreshToken)
            }
            "facebook_token" -> {
                val dto = src as AuthorizerPayload.FaceBook
                // A new Gson with default settings serializes the auth object instead of the
                // passed context, and the string is parsed back so that it is nested as a JSON
                // object rather than added as a quoted string.
                val json = Gson().toJson(dto.facebookAuth)
                jsonObject.add("facebook_auth", JsonParser().parse(json))
            }
            "apple_code" -> {
                val dto = src as AuthorizerPayload.Apple
                val json = Gson().toJson(dto.appleAuth)
                jsonObject.add("apple_auth", JsonParser().parse(json))
            }
            "line_token" -> {
                val dto = src as AuthorizerPayload.Line
                val json = Gson().toJson(dto.lineAuth)
                jsonObject.add("line_auth", JsonParser().parse(json))
            }
            "password" -> {
                val dto = src as AuthorizerPayload.Email
                jsonObject.addProperty("email", dto.email)
                jsonObject.addProperty("password", dto.password)
            }
            else -> throw IllegalArgumentException("$src is not permitted in this class.")
        }

        return jsonObject
    }
}
