package unnamed;

import android.content.Context;
import android.os.Handler;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * 语音识别: listens through the iFlytek recognizer and tells the status handler what it does
 * (1 ready, 2 recognising, 3 no speech heard, 4 text added to {@link #getResult()}), and its
 * listener when the speech pauses.
 */
public class VoiceRecognizer {

    private final Handler statusHandler;
    private final SpeechRecognizer recognizer;
    private final StringBuilder result = new StringBuilder();
    private VoiceRecognizerListener listener;
    private boolean active = true;

    public VoiceRecognizer(Context context, Handler statusHandler) {
        this.statusHandler = statusHandler;
        recognizer = SpeechRecognizer.createRecognizer(context);
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    public StringBuilder getResult() {
        return result;
    }

    public void startListening() {
        sendStatus(1);
        recognizer.startListening(recognizerListener);
    }

    public void stopListening() {
        recognizer.stopListening();
    }

    public boolean isListening() {
        return recognizer.isListening();
    }

    /** While inactive, nothing is reported. */
    public void setActive(boolean active) {
        this.active = active;
    }

    private void sendStatus(int what) {
        if (active) {
            statusHandler.sendEmptyMessage(what);
        }
    }

    private final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            sendStatus(2);
        }

        @Override
        public void onEndOfSpeech() {
            if (active && listener != null) {
                listener.onRecognitionPaused();
                listener.onWaveStopped();
            }
        }

        @Override
        public void onResult(String text, boolean isLast) {
            result.append(text);
            if (isLast) {
                sendStatus(result.length() > 0 ? 4 : 3);
            }
        }
    };

    /** Told of the recogniser's state, for the dialog's animations. */
    public interface VoiceRecognizerListener {

        void onRecognitionPaused();

        void onVolumeChanged(float volume);

        void onWaveStopped();
    }
}
