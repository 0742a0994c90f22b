/*
 * GraphQL query for one page of menstruation periods, built from a text template with cursor and
 * limit placeholders. getKeyMap pairs each placeholder with the text to put in its place. getQuery
 * hands the raw template to the GraphQlQuery base.
 */
package co.jp.lanvonor.domain.menstruationdata;

import co.jp.lanvonor.domain.graphql.GraphQlQuery;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MyDataMenstruationQuery extends GraphQlQuery {
    /**
     * The placeholders must match the keys in getKeyMap exactly, spaces included.
     */
    private final String query = "\n" +
            "{\n" +
            "  menstruationPagingPeriods(cursor: <% cursor %>, limit: <% limit %>) {\n" +
            "    limit\n" +
            "    cursor\n" +
            "    data {\n" +
            "      id\n" +
            "      previous_started_at\n" +
            "      started_at\n" +
            "      ended_at\n" +
            "    }\n" +
            "\n" +
            "  }\n" +
            "}\n";
    private final String cursor;
    private final Integer limit;

    public MyDataMenstruationQuery(String cursor, Integer limit) {
        this.cursor = cursor;
        this.limit = limit;
    }

    public final String getCursor() {
        return cursor;
    }

    public final Integer getLimit() {
        return limit;
    }

    @Override
    protected String getQuery() {
        return this.query;
    }

    /**
     * そのQueryにおいて、queryを構成する際にKeyと置換する文字の組み合わせ
     */
    @Override
    public Map<String, String> getKeyMap() {
        // A cursor is wrapped in double quotes, so abc becomes "abc"; a null cursor or null limit
        // becomes the bare word null, and a limit of 20 becomes 20.
        return MapsKt.mapOf(
                TuplesKt.to("<% cursor %>", String.valueOf(cursor != null ? "\"" + cursor + "\"" : null)),
                TuplesKt.to("<% limit %>", String.valueOf(limit))
        );
    }
}
