package com.ac.swahilitoenglishtranslator.model;

/**
 * A phrase category: its id, English title (cat_name) and a short label (its Swahili
 * name) shown under the title and as "Related to ..." on the phrase screen.
 */
public class PharsesItem {
    private final int _id;
    private final String cat_name;
    private final String label;

    public PharsesItem(int _id, String cat_name, String label) {
        this._id = _id;
        this.cat_name = cat_name;
        this.label = label;
    }

    public int get_id() {
        return _id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getLabel() {
        return label;
    }
}
