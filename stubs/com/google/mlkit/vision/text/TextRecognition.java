// Stand-in for ML Kit's TextRecognition: hands out the Tesseract-backed TextRecognizer stand-in.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // Ignores options, which ML Kit honours.
        return new TextRecognizer();
    }
}
