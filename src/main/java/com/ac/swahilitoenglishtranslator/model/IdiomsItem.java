/*
 * An idiom group's numeric id and display name, set once in the constructor and read through
 * getters.
 */
package com.ac.swahilitoenglishtranslator.model;

/**
 * An idiom group: its id and name.
 */
public class IdiomsItem {
    private final int g_id;
    private final String rg_name;

    public IdiomsItem(int g_id, String rg_name) {
        this.g_id = g_id;
        this.rg_name = rg_name;
    }

    public int getG_id() {
        return g_id;
    }

    public String getRg_name() {
        return rg_name;
    }
}
