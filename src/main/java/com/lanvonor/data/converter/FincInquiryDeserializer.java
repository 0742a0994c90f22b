/*
 * Builds an AiChatQuestionContentList from a JSON object whose "options" array holds one object
 * per category, keyed by purpose_of_uses, symptoms or body_parts. Each matching list is handed
 * back to the Gson context as an ArrayList of answer contents, and the three results go to the
 * constructor.
 */
package com.lanvonor.data.converter;

import com.lanvonor.domain.common.model.AiChatQuestionContentList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FincInquiryDeserializer implements JsonDeserializer<AiChatQuestionContentList> {

    @Override
    public AiChatQuestionContentList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // optionsの中を確認してpurpose_of_uses（用途）/symptoms（症状）/body_parts（部位）に分けている
        JsonObject jsonObject = json.getAsJsonObject();
        // The anonymous TypeToken subclass keeps the generic element type, so the context builds
        // AiChatAnswerContent items rather than untyped maps.
        Type optionType = new TypeToken<ArrayList<AiChatQuestionContentList.AiChatAnswerContent>>() {
        }.getType();
        JsonArray options = jsonObject.getAsJsonArray("options");
        // A category with no matching option stays null, not empty, when passed to the
        // constructor.
        ArrayList<AiChatQuestionContentList.AiChatAnswerContent> purpose = null;
        ArrayList<AiChatQuestionContentList.AiChatAnswerContent> symptom = null;
        ArrayList<AiChatQuestionContentList.AiChatAnswerContent> part = null;
        for (int i = 0, size = options.size(); i < size; i++) {
            JsonObject option = options.get(i).getAsJsonObject();
            // Keys are checked in the order shown, so an option carrying two keys fills only the
            // first; a later option with the same key replaces the earlier list.
            if (option.has("purpose_of_uses")) {
                // 用途
                purpose = context.deserialize(option.get("purpose_of_uses"), optionType);
            } else if (option.has("symptoms")) {
                // 症状
                symptom = context.deserialize(option.get("symptoms"), optionType);
            } else if (option.has("body_parts")) {
                // 部位
                part = context.deserialize(option.get("body_parts"), optionType);
            }
        }
        return new AiChatQuestionContentList(purpose, symptom, part);
    }
}
