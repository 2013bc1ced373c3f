package com.ac.swahilitoenglishtranslator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists of objects in shared preferences as JSON.
 */
public class TinyDB {

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public TinyDB(Context context) {
        preferences = context.getSharedPreferences("tinydb", Context.MODE_PRIVATE);
    }

    public <T> void putList(String key, List<T> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * Returns the stored list, or an empty one when nothing is stored under key.
     */
    public <T> ArrayList<T> getList(String key, Class<T> itemClass) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
    }
}
