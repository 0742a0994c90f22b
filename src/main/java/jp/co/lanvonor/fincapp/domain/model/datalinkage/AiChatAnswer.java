/*
 * Collects one chat answer as a string-keyed map. The constructor records which block is being
 * answered, form-specific setters write fixed keys, and typed getters cast the values back out.
 * Several setters write overlapping keys, such as codes from both option setters and goal_weight
 * from setGoals and setGoalWeight, so the last call wins. scenarioName and nextBlockId sit outside
 * the map. getAnswer returns the live map, clone copies only its top level, and asJsonForDebug
 * renders it recursively as JSON-like text.
 */
package jp.co.lanvonor.fincapp.domain.model.datalinkage;

import android.text.TextUtils;

import com.lanvonor.domain.aichat.AiChatBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel;
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;

/**
 * AI Chat 回答用のコンテナクラス
 * - 各種フォームから回答された入力データをmapデータに変換して保持する
 *
 */
public class AiChatAnswer implements Cloneable{
    private String scenarioName;
    /**
     * The map is initialized inline so that every construction path, including
     * createFromStaticValues, starts with an empty map.
     */
    private HashMap<String, Object> answer = new HashMap<>();
    private int nextBlockId;

    private AiChatAnswer() {
        // 内部的に使うコンストラクタ
    }

    /**
     * Records the block under one of two keys: a block whose unique type is BLOCK_NAME stores its
     * request as block_name, and any other block stores its id as block_id.
     */
    public AiChatAnswer(AiChatBlock bot) {
        this();
        if(bot.getUniqueBlockType() == AiChatBlock.BlockType.BLOCK_NAME){
            answer.put("block_name", bot.getRequest());
        }else{
            answer.put("block_id", bot.getId());
        }
    }

    /**
     * Copies every entry of a raw map into a fresh answer that has no block key; the getters later
     * cast whatever values are found under their keys.
     */
    public static AiChatAnswer createFromStaticValues(Map staticValues) {
        AiChatAnswer a = new AiChatAnswer();
        a.answer.putAll(staticValues);
        return a;
    }

    /**
     * 共通型：単一オプション選択
     */
    public void setOptionId(String value) {
        // Writes the choice both as option_id and as a one-element codes list; for example, "a"
        // gives option_id "a" and codes ["a"].
        answer.put("option_id", value);
        List<String> codes = new ArrayList<>();
        codes.add(value);
        answer.put("codes", codes);
    }

    /**
     * 共通型：複数オプション選択
     */
    public void setOptionIdList(List<String> list) {
        // The same list object is stored under both keys, so later changes to that list show under
        // both.
        answer.put("option_ids", list);
        answer.put("codes", list);
    }

    /**
     * 共通型：日付のみ・時刻付き日時のみ
     */
    public void setDatetime(String value) {
        answer.put("datetime", value);
    }

    /**
     * プロフィール入力専用
     */
    public void setProfile(HeightViewModel height, WeightViewModel weight, String birthday, String sex, int residence) {
        answer.put("birthday", birthday);
        // Height is stored only when the user entered one, already converted to its SI base value.
        // Weight, sex and residence are also left out when non-positive or empty. Birthday is
        // always written, even when null.
        if(!height.hasNoUserInputValue()) {
            answer.put("height", height.getSiConvertEnableValue().toSiBaseUnit().getValue());
        }
        if(weight.getDataValue() > 0) {
            answer.put("weight", weight.getDataValue());
        }
        if(!TextUtils.isEmpty(sex)) {
            answer.put("sex", sex);
        }
        if(residence > 0) {
            answer.put("residence_option_id", residence);
        }
    }

    /**
     * 在住地回答
     */
    public void setResidence(int residence) {
        // Zero or negative ids are ignored, which leaves any earlier residence_option_id in place.
        if (residence <= 0) {
            return;
        }
        answer.put("residence_option_id", residence);
    }

    /**
     * 目標入力専用(ゴール入力は体重・睡眠・歩数だけ)
     */
    public void setGoals(WeightViewModel goalWeight, int sleepHour, int sleepMinute, long stepCounts){
        // A null goal weight is stored as 0.0 rather than left out; stepCounts is boxed as a Long,
        // which is the type getGoalSteps casts to.
        answer.put("goal_weight", goalWeight == null ? 0.0d : goalWeight.getDataValue());
        answer.put("goal_sleep_hour", sleepHour);
        answer.put("goal_sleep_minute", sleepMinute);
        answer.put("goal_step_counts", stepCounts);
    }

    @Override
    public AiChatAnswer clone() throws CloneNotSupportedException {
        // super.clone copies scenarioName and nextBlockId. The map is then cloned so that puts on
        // the copy don't reach the original, but list values inside it stay shared.
        AiChatAnswer cloned = (AiChatAnswer) super.clone();
        cloned.answer = (HashMap) answer.clone();
        return cloned;
    }

    /**
     * ここからは、getter メソッド
     */
    public int getBlockId(){
        // Valid only when block_id is present. For a BLOCK_NAME block, or a createFromStaticValues
        // map without that key, unboxing the missing value throws NullPointerException.
        return (Integer)answer.get("block_id");
    }

    public String getText(){
        return (String)answer.get("text");
    }

    public void setText(String text) {
        answer.put("text", text);
    }

    public String getPassword(){
        return (String)answer.get("password");
    }

    public void setPassword(String password) {
        answer.put("password", password);
    }

    /**
     * Each typed getter returns null when its key is absent and throws ClassCastException when a
     * different type was stored under that key.
     */
    public Float getNumber(){
        return (Float)answer.get("number");
    }

    public void setNumber(Float number) {
        answer.put("number", number);
    }

    public String getDate(){
        return (String)answer.get("date");
    }

    public void setDate(String date) {
        answer.put("date", date);
    }

    public Double getGoalWeight() {
        return (Double)answer.get("goal_weight");
    }

    public void setGoalWeight(WeightViewModel goalWeight) {
        answer.put("goal_weight", goalWeight == null ? 0.0d : goalWeight.getDataValue());
    }

    public List getOptionIds() {
        List list = (List)answer.get("option_ids");
        String optionId = (String)answer.get("option_id");
        // 在住地は数値で保持されることがあるため文字列に揃える
        Object residence = answer.get("residence_option_id");
        String residenceOptionId = residence == null ? null : String.valueOf(residence);

        // Merges all option sources into one list: option_ids as stored, then option_id and
        // residence_option_id if not already present. For example, option_ids ["a"], option_id "b"
        // and residence 7 give ["a", "b", "7"]. When option_ids exists, the additions go into that
        // stored list itself.
        if (list == null) {
            list = new ArrayList();
        }
        if (optionId != null && !list.contains(optionId)) {
            list.add(optionId);
        }
        if (residenceOptionId != null && !list.contains(residenceOptionId)) {
            list.add(residenceOptionId);
        }
        return list;
    }


    public Long getGoalSteps() {
        return (Long)answer.get("goal_step_counts");
    }

    public void setGoalSteps(long goalSteps) {
        answer.put("goal_step_counts", goalSteps);
    }

    public Double getWeight() {
        return (Double)answer.get("weight");
    }

    public Double getHeight() {
        return (Double)answer.get("height");
    }

    public String asJsonForDebug() {
        return asJsonForDebug(answer);
    }
    private String asJsonForDebug(Map map) {
        StringBuilder buff = new StringBuilder();
        buff.append("{ ");
        boolean firstTimeAfterSign = true;
        // Keys are quoted without escaping and entries follow HashMap iteration order; a map
        // holding a=1 renders as { "a": 1} with a trailing space.
        for(Object k : map.keySet()) {
            if(!firstTimeAfterSign) {
                buff.append(", ");
            }
            buff.append("\"");
            buff.append(k);
            buff.append("\": ");
            buff.append(asJsonForDebugObject(map.get(k)));
            firstTimeAfterSign = false;
        }
        buff.append("} ");
        return buff.toString();
    }

    private String asJsonForDebug(List list) {
        StringBuilder buff = new StringBuilder();
        buff.append("[ ");
        boolean firstTimeAfterSign = true;
        for(Object k : list) {
            if(!firstTimeAfterSign) {
                buff.append(", ");
            }
            buff.append(asJsonForDebugObject(k));
            firstTimeAfterSign = false;
        }
        buff.append("] ");
        return buff.toString();
    }

    private String asJsonForDebugObject(Object v) {
        StringBuilder buff = new StringBuilder();
        // Nested maps and lists recurse and strings get quotes; everything else, including null,
        // goes through StringBuilder.append, so null prints as null.
        if(v instanceof  Map) {
            buff.append(asJsonForDebug((Map)v));
        } else  if(v instanceof List) {
            buff.append(asJsonForDebug((List)v));
        } else if(v instanceof String) {
            buff.append("\"");
            buff.append(v);
            buff.append("\"");
        } else {
            buff.append(v);
        }
        return buff.toString();
    }

    /**
     * Returns the live map, not a copy, so callers that modify it change this answer.
     */
    public HashMap<String, Object> getAnswer() {
        return answer;
    }

    public int getNextBlockId() {
        return nextBlockId;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setNextBlockId(int nextBlockId) {
        this.nextBlockId = nextBlockId;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }
}
