/*
 * Wraps one process-wide TextToSpeech: init builds it once, getInstance hands it out, and speak
 * both starts the text and sets the single listener that the utterance callbacks report to. The
 * engine starts asynchronously, and a failed start is only logged under the caller's package.
 */
package app.log;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Text-to-speech for the quiz screens, over the platform's TextToSpeech. One instance per process,
 * set up by init from App.onCreate.
 */
public class SpeechManager {
    /**
     * Null until init runs; getInstance does not create it.
     */
    private static SpeechManager instance;

    private final TextToSpeech textToSpeech;
    private final String callerPackage;
    /**
     * Shared by every utterance, so events from an earlier utterance still in progress reach the
     * listener set by the latest speak.
     */
    private ActionListener actionListener;

    private SpeechManager(Context context, String callerPackage) {
        this.callerPackage = callerPackage;
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status != TextToSpeech.SUCCESS) {
                Logger.error(callerPackage, "text to speech failed to start: " + status);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (actionListener != null) actionListener.onStart();
            }

            @Override
            public void onDone(String utteranceId) {
                if (actionListener != null) actionListener.onStop();
            }

            @Override
            public void onError(String utteranceId) {
                if (actionListener != null) actionListener.onReset();
            }
        });
    }

    public static synchronized void init(Context context, String callerPackage) {
        // Later calls are ignored, even with a different context or package.
        if (instance == null) {
            instance = new SpeechManager(context, callerPackage);
        }
    }

    public static SpeechManager getInstance() {
        return instance;
    }

    public void setPitch(float pitch) {
        textToSpeech.setPitch(pitch);
    }

    public void setSpeechRate(float rate) {
        textToSpeech.setSpeechRate(rate);
    }

    public void setLocale(Locale locale) {
        textToSpeech.setLanguage(locale);
    }

    /**
     * Speaks the text, replacing whatever is being spoken; the listener hears start, stop (done)
     * and reset (error).
     */
    public void speak(String text, ActionListener listener) {
        actionListener = listener;
        // QUEUE_FLUSH drops anything queued or playing; the utterance id is the text's hash, so
        // the same text always gets the same id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
    }

    public void stop() {
        textToSpeech.stop();
    }

    /**
     * A message from the quiz's feedback is logged for the caller's package.
     */
    public void handleResult(String result) {
        Logger.info(callerPackage, result);
    }
}
