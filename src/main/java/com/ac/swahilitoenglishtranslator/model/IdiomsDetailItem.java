package com.ac.swahilitoenglishtranslator.model;

/**
 * An English idiom (ar_dua) and its meaning (en_translation, simple HTML).
 */
public class IdiomsDetailItem {
    private final String ar_dua;
    private final String en_translation;

    public IdiomsDetailItem(String ar_dua, String en_translation) {
        this.ar_dua = ar_dua;
        this.en_translation = en_translation;
    }

    public String getAr_dua() {
        return ar_dua;
    }

    public String getEn_translation() {
        return en_translation;
    }
}
