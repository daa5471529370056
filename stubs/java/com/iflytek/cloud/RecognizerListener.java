package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek recognizer's callback.
 */
public interface RecognizerListener {

    void onBeginOfSpeech();

    void onEndOfSpeech();

    /** The text heard; empty when nothing was. */
    void onResult(String text, boolean isLast);
}
