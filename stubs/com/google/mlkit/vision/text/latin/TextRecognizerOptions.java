// Stand-in for ML Kit's Latin TextRecognizerOptions: Tesseract reads Latin script by default.
package com.google.mlkit.vision.text.latin;

/**
 * Carries no settings, whereas ML Kit's has a Builder with setExecutor.
 */
public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
