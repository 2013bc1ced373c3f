package com.ac.swahilitoenglishtranslator.model;

/**
 * One conversation bubble: its side, whether it is the translation, its text and language code.
 * Plain fields, as the chat is saved as JSON.
 */
public class ChatMessage {
    private boolean mLeft;
    private boolean mTranslate;
    private String mMessage;
    private String mLanguageCode;

    public ChatMessage(boolean left, boolean translate, String message, String languageCode) {
        this.mLeft = left;
        this.mTranslate = translate;
        this.mMessage = message;
        this.mLanguageCode = languageCode;
    }

    public boolean getmLeft() {
        return mLeft;
    }

    public boolean getmTranslate() {
        return mTranslate;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmLanguageCode() {
        return mLanguageCode;
    }
}
