package co.telnofen.bxsdkdemo.util;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson gson = new Gson();

    /**
     * Returns null for a body that is not JSON of that shape.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        // A null or empty json also gives null.
        try {
            return gson.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
