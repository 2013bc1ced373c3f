/*
 * A word, its Swahili meaning and an example sentence. The fields are public and mutable, so the
 * getters return whatever was last assigned.
 */
package com.ac.swahilitoenglishtranslator.model;

/**
 * An English word, its Swahili meaning and an example sentence.
 */
public class SentenseItem {
    public String word;
    public String meaning;
    public String example;

    public SentenseItem(String word, String meaning, String example) {
        this.word = word;
        this.meaning = meaning;
        this.example = example;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExample() {
        return example;
    }
}
