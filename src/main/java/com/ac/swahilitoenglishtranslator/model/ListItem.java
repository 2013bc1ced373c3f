package com.ac.swahilitoenglishtranslator.model;

import java.io.Serializable;

/**
 * One dictionary word. SwahiliWord holds the Swahili meaning; Fav is "1" for a favourite, else
 * "0". Serializable because screens pass it whole as an Intent extra.
 */
public class ListItem implements Serializable {
    public String EnglishWord;
    public String SwahiliWord;
    public String WordId;
    public String Fav;

    public ListItem(String englishWord, String swahiliWord, String wordId, String fav) {
        this.EnglishWord = englishWord;
        this.SwahiliWord = swahiliWord;
        this.WordId = wordId;
        this.Fav = fav;
    }
}
