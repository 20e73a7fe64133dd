package util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON text that carries the object's class with its fields, so that it can be read back without
 * being told the type.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String serialize(Object object) {
        JsonObject json = new JsonObject();
        json.addProperty("class", object.getClass().getName());
        json.add("data", GSON.toJsonTree(object));
        return json.toString();
    }

    /**
     * Returns an object of the class that serialize wrote, or null when that class is not known.
     */
    public static Object deserialize(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        try {
            Class<?> type = Class.forName(object.get("class").getAsString());
            return GSON.fromJson(object.get("data"), type);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
