/*
 * One Gson instance carries all the custom adapters. Each test feeds it JSON text and checks the
 * typed value it produces, and for dates also the text it writes back. The chat-menu test goes one
 * step further and converts the parsed task into a FunctionalMenuComponent.
 */
package com.lanvonor.data.converter

import com.lanvonor.data.fichat.convertToFunctionalMenu
import com.lanvonor.data.nec.lspfsvc.MySpaceBannerDTO
import com.lanvonor.domain.common.model.chat.AmadeusTaskActionDTO
import com.lanvonor.domain.common.model.chat.AmadeusTasksDTO
import com.lanvonor.domain.fichat.UnknownMenuItem
import com.lanvonor.domain.common.model.unit.Kilogram
import com.lanvonor.domain.common.model.unit.Metre
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import evmero.FunctionalMenuComponent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The Gson adapters that turn server JSON into the data layer's DTOs and units.
 */
class DataConvertersTest {
    /**
     * registerTypeAdapter binds each adapter to that exact class, so Gson uses it for fields and
     * roots of that type only.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, UtcDateAdapter())
        .registerTypeAdapter(Metre::class.java, FincHeightDeserializer())
        .registerTypeAdapter(Kilogram::class.java, FincWeightDeserializer())
        .registerTypeAdapter(MySpaceBannerDTO.ActionDTO::class.java, MySpaceBannerActionDTODeserializer())
        .registerTypeAdapter(AmadeusTaskActionDTO::class.java, AmadeusTaskActionDeserializer())
        .create()

    @Test
    fun utcDatesReadAnyOffsetAndAreWrittenInUtc() {
        val date = gson.fromJson("\"2020-01-02T09:04:05.678+09:00\"", Date::class.java)
        // The +09:00 offset is taken off on reading, so 09:04:05.678 local time is 00:04:05.678
        // UTC; writing gives that UTC time with a Z suffix.
        assertEquals(1577923445678L, date.time)
        assertEquals("\"2020-01-02T00:04:05.678Z\"", gson.toJson(date, Date::class.java))
        // A JSON null reads as a null Date rather than failing.
        assertNull(gson.fromJson("null", Date::class.java))
    }

    @Test(expected = JsonParseException::class)
    fun aDateWithoutOffsetIsRefused() {
        // Text with no offset is expected to throw JsonParseException instead of being read in
        // some default zone.
        gson.fromJson("\"2020-01-02T09:04:05\"", Date::class.java)
    }

    @Test
    fun heightIsMetresBelowThreeAndCentimetresAbove() {
        // The whole number 172 is read as centimetres and divided by 100, while 1.72 is kept as
        // metres; both come to 1.72 within 1e-9.
        assertEquals(1.72, gson.fromJson("172", Metre::class.java).value, 1e-9)
        assertEquals(1.72, gson.fromJson("1.72", Metre::class.java).value, 1e-9)
        // Weight also accepts a number written as a JSON string.
        assertEquals(63.5, gson.fromJson("\"63.5\"", Kilogram::class.java).value, 1e-9)
    }

    @Test
    fun mySpaceBannerActionsReadTheDetailOfTheirType() {
        // Local helper that parses straight to ActionDTO, so each case fits in one assertion.
        fun action(json: String) = gson.fromJson(json, MySpaceBannerDTO.ActionDTO::class.java)

        // The detail is read from the key named after the type plus _detail, here
        // show_lspf_tenant_detail with its tenant_id of 12.
        assertEquals(
            MySpaceBannerDTO.ActionDTO.ShowLspfTenant(12L),
            action("""{"type":"show_lspf_tenant","show_lspf_tenant_detail":{"tenant_id":12}}""")
        )
        assertEquals(
            MySpaceBannerDTO.ActionDTO.ShowFincWebViewWithAuth("https://finc.example/a"),
            action("""{"type":"show_finc_webview_with_auth","show_finc_webview_with_auth_detail":{"url":"https://finc.example/a"}}""")
        )
        // assertSame: a type that needs no detail yields the one shared object, not a new
        // instance.
        assertSame(MySpaceBannerDTO.ActionDTO.ShowLspfPortal, action("""{"type":"show_lspf_portal"}"""))
        assertSame("a type without its detail is Unknown",
            MySpaceBannerDTO.ActionDTO.Unknown, action("""{"type":"show_lspf_tenant"}"""))
        // An unrecognised type is read as Unknown rather than raising an error.
        assertSame(MySpaceBannerDTO.ActionDTO.Unknown, action("""{"type":"open_somewhere"}"""))
    }

    @Test
    fun aChatMenuTaskOfAnUnknownActionTypeBecomesAnUnknownMenuEntry() {
        val tasks = gson.fromJson("""{"tasks":[{"title":"Quiz","action":{"type":"open_quiz"}}]}""", AmadeusTasksDTO::class.java)
        // No known action matches type open_quiz, so the menu item becomes UnknownMenuItem while
        // the title Quiz is kept.
        assertEquals(FunctionalMenuComponent("Quiz", UnknownMenuItem), tasks.tasks.single().convertToFunctionalMenu())
    }
}
