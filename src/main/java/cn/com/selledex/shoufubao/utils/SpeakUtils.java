/*
 * Wraps one process-wide text-to-speech engine behind a lazily created singleton. init must run
 * before speak or isSpeaking. The engine starts asynchronously, and its callback tries to set the
 * Chinese locale and records the outcome in result.
 */
package cn.com.selledex.shoufubao.utils;

import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

public class SpeakUtils {

    /**
     * Starts at -1, the value of LANG_MISSING_DATA, so speak stays silent until onInit succeeds in
     * setting the language.
     */
    private int result = -1;
    // 语音功能实现
    private static volatile TextToSpeech textToSpeech;

    private static SpeakUtils sInstance;

    private SpeakUtils(){}

    public static synchronized SpeakUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SpeakUtils();
        }
        return sInstance;
    }

    public void init(){
        textToSpeech = new TextToSpeech(Utils1.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = textToSpeech.setLanguage(Locale.CHINA);
                }
            }
        });
    }

    public void speak(String msg, int queueMode, HashMap<String, String> params) {
        // Drops the message when the language is missing or unsupported, which also covers the
        // time before initialization finishes.
        if(result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
            textToSpeech.speak(msg, queueMode, params);
        }
    }

    /**
     * @return true:表示正在播放
     */
    public boolean isSpeaking() {
        // Throws if init was never called, since the engine is still null then.
        return textToSpeech.isSpeaking();
    }
}
