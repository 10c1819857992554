/*
 * Turns a JSON text into an ArrayList with a new Gson and the type that ListTypeToken reports.
 * Null, blank or unparseable input gives an empty list.
 */
package ankit.cashcalculator;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class ListJsonParser {
    public static ArrayList parseList(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList();
        }
        Gson gson = new Gson();
        Type type = new ListTypeToken().getType();
        try {
            return (ArrayList) gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }
}
