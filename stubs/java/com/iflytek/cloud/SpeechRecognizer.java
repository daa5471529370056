package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the iFlytek speech recognizer (a microphone and a cloud service, not rebuilt).
 * What it hears is the text of system property {@code speech.text}: after
 * {@link #startListening} it reports, on the main thread, the start of speech, the end of speech
 * and that text as the last result (empty when the property is not set).
 */
public class SpeechRecognizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    public static SpeechRecognizer createRecognizer(Context context) {
        return new SpeechRecognizer();
    }

    public void startListening(final RecognizerListener listener) {
        listening = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listening = false;
                listener.onEndOfSpeech();
                listener.onResult(System.getProperty("speech.text", ""), true);
            }
        });
    }

    /** Stops listening; nothing more is reported. */
    public void stopListening() {
        listening = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isListening() {
        return listening;
    }
}
