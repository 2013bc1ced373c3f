package com.ac.swahilitoenglishtranslator.model;

/**
 * A phrase: the English phrase (cat_name, also the text shown by getEn) and its Swahili form
 * (cat_txt).
 */
public class PharsesDetailItem {
    private final String cat_name;
    private final String cat_txt;

    public PharsesDetailItem(String cat_name, String cat_txt) {
        this.cat_name = cat_name;
        this.cat_txt = cat_txt;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_txt() {
        return cat_txt;
    }

    public String getEn() {
        return cat_name;
    }
}
