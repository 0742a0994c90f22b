/*
 * Builds a GraphQL request for one page of a user's glycometabolism records. The query template
 * holds two placeholders, and getKeyMap pairs each placeholder with the text that stands in for
 * it.
 */
package co.jp.lanvonor.data.glycometabolism;

import co.jp.lanvonor.domain.graphql.GraphQlQuery;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GlycometabolismQuery extends GraphQlQuery {
    private final String cursor;
    private final Integer limit;
    private final String query = "\n    {\n     userGlycometabolism (cursor: <% cursor %>, limit: <% limit %>) {\n       cursor\n       data {\n         id\n         hba1c\n         measured_at\n       }\n     }\n    }\n    ";

    public GlycometabolismQuery(String cursor, Integer limit) {
        this.cursor = cursor;
        this.limit = limit;
    }

    public Map<String, String> getKeyMap() {
        // A non-null cursor is wrapped in double quotes so it reads as a GraphQL string literal,
        // while a null cursor or limit becomes the bare text null. For example, cursor abc and
        // limit 20 give "abc" (quotes included) and 20.
        return MapsKt.mapOf(TuplesKt.to("<% cursor %>", String.valueOf(this.cursor != null ? "\"" + this.cursor + "\"" : null)), TuplesKt.to("<% limit %>", String.valueOf(this.limit)));
    }

    public final String getCursor() {
        return this.cursor;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    protected String getQuery() {
        return this.query;
    }
}
