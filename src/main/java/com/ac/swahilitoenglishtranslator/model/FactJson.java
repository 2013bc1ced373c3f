/*
 * Gson fills the list and each item's text by matching the field names to the JSON keys.
 */
package com.ac.swahilitoenglishtranslator.model;

import java.util.List;

/**
 * The facts.json asset: {"facts":[{"data":"..."}, ...]}.
 */
public class FactJson {
    private List<FactsBean> facts;

    public List<FactsBean> getFacts() {
        return facts;
    }

    public static class FactsBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
