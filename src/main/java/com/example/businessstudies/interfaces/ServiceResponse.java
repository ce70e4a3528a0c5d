/*
 * Gets back the url that WebService fetched, which tells requests apart; WebService catches and
 * prints whatever this throws.
 */
package com.example.businessstudies.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;

/**
 * Receives what WebService fetched: the parsed body, or null when the request failed.
 */
public interface ServiceResponse {
    void OnResponose(JSONObject root, String url) throws JSONException, ParseException;
}
