package com.ac.swahilitoenglishtranslator.model;

/**
 * A phrase: the English phrase and its Swahili form.
 */
public class PharsesDetailItem {
    private final String english;
    private final String swahili;

    public PharsesDetailItem(String english, String swahili) {
        this.english = english;
        this.swahili = swahili;
    }

    public String getEnglish() {
        return english;
    }

    public String getSwahili() {
        return swahili;
    }
}
