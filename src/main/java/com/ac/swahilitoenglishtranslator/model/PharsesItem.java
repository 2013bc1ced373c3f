package com.ac.swahilitoenglishtranslator.model;

/**
 * A phrase category: its id, English title (cat_name) and a short label (cat_id, its Swahili
 * name) shown under the title and as "Related to ..." on the phrase screen.
 */
public class PharsesItem {
    private final int _id;
    private final String cat_name;
    private final String cat_id;

    public PharsesItem(int _id, String cat_name, String cat_id) {
        this._id = _id;
        this.cat_name = cat_name;
        this.cat_id = cat_id;
    }

    public int get_id() {
        return _id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_id() {
        return cat_id;
    }
}
