package cn.zensaro.biz.util;

import java.util.Collection;

/**
 * Builds the where-clauses of the IM database queries.
 */
public final class SqlUtils {

    private SqlUtils() {
    }

    /**
     * "a = ? AND b = ?" for the given columns; the values go in the query's selection arguments.
     */
    public static String buildWhereClause(String[] columns) {
        StringBuilder clause = new StringBuilder();
        for (String column : columns) {
            if (clause.length() > 0) {
                clause.append(" AND ");
            }
            clause.append(column).append(" = ?");
        }
        return clause.toString();
    }

    /**
     * "column IN (1,2,3)" for the given ids, or an empty string when there are none. The callers pass no selection
     * arguments with it, so the ids are written as numbers (Long values only, nothing else goes into the text).
     */
    public static String buildInClause(String column, Collection<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        StringBuilder values = new StringBuilder();
        for (Long id : ids) {
            if (id == null) {
                continue;
            }
            if (values.length() > 0) {
                values.append(',');
            }
            values.append(id.longValue());
        }
        if (values.length() == 0) {
            return "";
        }
        return column + " IN (" + values + ")";
    }
}
