/*
 * An idiom paired with its meaning, set once in the constructor. The meaning holds raw HTML markup
 * until it is parsed for display.
 */
package com.ac.swahilitoenglishtranslator.model;

/**
 * An English idiom and its meaning (simple HTML).
 */
public class IdiomsDetailItem {
    private final String idiom;
    private final String meaning;

    public IdiomsDetailItem(String idiom, String meaning) {
        this.idiom = idiom;
        this.meaning = meaning;
    }

    public String getIdiom() {
        return idiom;
    }

    public String getMeaning() {
        return meaning;
    }
}
