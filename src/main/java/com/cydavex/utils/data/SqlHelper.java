/*
 * Both methods join the given names and types into the SQL text without quoting, so each must
 * already be a valid SQL identifier or type.
 */
package com.cydavex.utils.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds table SQL from a table name and a column-name to column-type map.
 */
public class SqlHelper {

    public static String formCreateTableSqlString(String tableName, HashMap<String, String> columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName + " (");
        boolean first = true;
        // Columns follow the map's iteration order and are joined with ", ": a map {id: integer}
        // gives CREATE TABLE IF NOT EXISTS t (id integer).
        for (Map.Entry<String, String> column : columns.entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(column.getKey()).append(' ').append(column.getValue());
            first = false;
        }
        return sql.append(")").toString();
    }

    public static String formDeleteTableSqlString(String tableName) {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
