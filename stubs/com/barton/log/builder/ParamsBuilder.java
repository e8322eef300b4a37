package com.barton.log.builder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the GA SDK's event parameters (the real SDK is not served): string pairs kept in
 * the order appended; a null value leaves the key out of the JSON.
 */
public class ParamsBuilder {

    private final Map<String, String> params = new LinkedHashMap<>();

    protected ParamsBuilder() {
    }

    public static ParamsBuilder newInstance() {
        return new ParamsBuilder();
    }

    public ParamsBuilder append(String key, String value) {
        params.put(key, value);
        return this;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // A null key is the only failure; such a pair is left out.
            }
        }
        return json;
    }
}
