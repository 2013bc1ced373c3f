package com.ironsource.sdk.utils.a;

/**
 * Loads a drawable from a file path or an https URL. The result is a kotlin.Result value: the
 * Drawable itself on success, or a failure made by kotlin.ResultKt.createFailure.
 */
public interface DrawableProvider {

    Object load(String url);
}
