/*
 * Turns a JSON value into a Joda DateTime by first letting the Gson context parse it as a
 * java.util.Date.
 */
package com.lanvonor.data.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;

public final class DateTimeDeserializer implements JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Both the element and the context are required; either one missing throws instead of
        // returning null.
        if (json == null || context == null) {
            throw new IllegalStateException("null is not allowed here!!");
        }
        final Date date = context.deserialize(json, Date.class);
        return new DateTime(date);
    }
}
