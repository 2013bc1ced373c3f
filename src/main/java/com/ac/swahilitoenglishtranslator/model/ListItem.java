package com.ac.swahilitoenglishtranslator.model;

import java.io.Serializable;

/**
 * One dictionary word. HindiWord holds the Swahili meaning (the name is historic); Fav is "1" for
 * a favourite, else "0". Serializable because screens pass it whole as an Intent extra.
 */
public class ListItem implements Serializable {
    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    public String Fav;

    public ListItem(String englishWord, String hindiWord, String wordId, String fav) {
        this.EnglishWord = englishWord;
        this.HindiWord = hindiWord;
        this.WordId = wordId;
        this.Fav = fav;
    }
}
