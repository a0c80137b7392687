// Stand-in for ML Kit's Text: the text recognized in a picture, as one string.
package com.google.mlkit.vision.text;

/**
 * Unlike ML Kit's Text, it offers no getTextBlocks.
 */
public final class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
