package com.ac.swahilitoenglishtranslator.model;

/**
 * A quiz question: an English word with its id and Swahili meaning.
 */
public class WordModel {
    private final String id;
    private final String englishWord;
    private final String meaning;

    public WordModel(String id, String englishWord, String meaning) {
        this.id = id;
        this.englishWord = englishWord;
        this.meaning = meaning;
    }

    public String getId() {
        return id;
    }

    public String getEnglishWord() {
        return englishWord;
    }

    public String getMeaning() {
        return meaning;
    }
}
