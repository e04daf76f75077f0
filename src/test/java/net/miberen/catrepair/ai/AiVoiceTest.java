/*
 * Exercises the chat's voice features: hold-to-talk recording, the microphone permission prompt,
 * wake-word listening, and reading an answer aloud. Recordings are seen through the server store's
 * log of speech calls, which asrCalls narrows to the speech-to-text path. Each test counts those
 * calls before acting and checks only the later ones. The wake-word test feeds the shadow
 * AudioRecord a Microphone whose loudness the test sets, and reads the activity's private fields
 * to learn when the room level and the voice were detected.
 */
package net.miberen.catrepair.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miberen.catrepair.AppFlow;
import net.miberen.catrepair.R;
import net.miberen.catrepair.ServerStore;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/**
 * Ask by voice and hear the answer (AIGLActivity). Recording works on the device;
 * voice to text is an outside service, whose stand-in can't be reached, so the job goes as far as
 * sending it the recording. Reading aloud uses the device's TextToSpeech.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceTest {

    @Test
    public void holdToTalkSendsTheRecordingToTheSpeechService() {
        AppFlow.start();
        AppFlow.logIn("13800002821");
        // Granting RECORD_AUDIO first lets the input switch go straight to voice mode; the
        // permission test leaves it out to get the prompt.
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AIGLActivity chat = AiFlow.openChat("3", "0");
        int rows = AiFlow.rows(chat, "0").getAdapter().getItemCount();
        int calls = asrCalls().size();

        AppFlow.tap(chat.findViewById(R.id.iv_inputLogo));
        View holdToTalk = chat.findViewById(R.id.tv_inpoutVoice);
        assertEquals(View.VISIBLE, holdToTalk.getVisibility());
        // touch presses at y = 10000, so the later release lands at the spot that sends the
        // recording.
        touch(holdToTalk, MotionEvent.ACTION_DOWN);
        View voice = chat.findViewById(R.id.ai_voice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        // Holds for 800 ms so that samples are recorded between press and release.
        AppFlow.run(800);
        touch(holdToTalk, MotionEvent.ACTION_UP);
        AppFlow.until("the recording sent", () -> asrCalls().size() == calls + 1);
        AppFlow.run(300);

        JsonObject sent = asrCalls().get(calls);
        assertEquals("audio/wav", sent.get("type").getAsString());
        // A WAV file starts with the RIFF marker and has a 44-byte header, so a size above 44
        // means audio samples were sent, not just the header.
        assertEquals("RIFF", sent.get("head").getAsString());
        assertTrue(sent.get("size").getAsInt() > 44);
        assertEquals(View.GONE, voice.getVisibility());
        // No text comes back from the speech service here, so the chat gains no rows.
        assertEquals(rows, AiFlow.rows(chat, "0").getAdapter().getItemCount());
    }

    @Test
    public void voiceInputAsksForTheMicrophoneFirst() {
        AppFlow.start();
        AppFlow.logIn("13800002822");
        AIGLActivity chat = AiFlow.openChat("3", "0");
        AppFlow.tap(chat.findViewById(R.id.iv_inputLogo));
        Dialog ask = AppFlow.latestDialog();
        assertTrue(ask instanceof CustomPermissionDialog);
        assertEquals("需要申请录音权限，用于实现语音发送。", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // Until permission is granted, the hold-to-talk button stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_inpoutVoice).getVisibility());
    }

    @Test
    public void wakeWordListeningSendsWhatItHeardToTheSpeechService() {
        AppFlow.start();
        AppFlow.logIn("13800002823");
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AIGLActivity chat = AiFlow.openChat("3", "0");
        int calls = asrCalls().size();
        try {
            // the room, then someone speaking, then quiet
            ShadowAudioRecord.setSource(new Microphone());
            // Level 100 is the quiet room, 3000 the voice and 0 the silence that ends the capture.
            // The gap between 100 and 3000 is what lets the app tell voice from room.
            Microphone.level = 100;
            AppFlow.tap(chat.findViewById(R.id.iv_microphone));
            BottomSheetDialog listening = (BottomSheetDialog) AppFlow.latestDialog();
            assertTrue(listening.isShowing());
            // the app takes the room's level from its first reading, then waits for a louder voice
            AppFlow.until("the room's level", () -> ReflectionHelpers.<Integer>getField(chat, "baseVoiceValue") != 0);
            Microphone.level = 3000;
            // awakenRunStatus becomes 1 once the louder voice starts a capture.
            AppFlow.until("the voice heard", () -> ReflectionHelpers.<Integer>getField(chat, "awakenRunStatus") == 1);
            AppFlow.run(800);
            Microphone.level = 0;
            // Each poll runs the looper another 500 ms, so the app's silence timing can end the
            // capture and send it.
            AppFlow.until("the words heard sent", () -> {
                AppFlow.run(500);
                return asrCalls().size() > calls;
            });
            assertEquals("RIFF", asrCalls().get(calls).get("head").getAsString());
            assertTrue(listening.isShowing());
            AppFlow.tap(listening.findViewById(R.id.iv_packup));
            // iv_packup closes the listening sheet.
            assertTrue(!listening.isShowing());
        } finally {
            // Always cleared in finally, so other tests get the default recorder even when an
            // assertion fails.
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void theAnswerIsReadAloud() {
        AppFlow.start();
        AppFlow.logIn("13800002824");
        shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AIGLActivity chat = AiFlow.openChat("3", "0");
        View answer = AiFlow.ask(chat, "0", "怎么防守");
        AppFlow.tap(answer.findViewById(R.id.cl_play_voice));
        AppFlow.run(100);
        ShadowTextToSpeech speech = shadowOf(textToSpeech(chat));
        // The spoken text is read from the shadow of the activity's private textToSpeech field,
        // and must equal the answer's content.
        assertEquals("防御塔放在矿旁边，能同时保护采矿船。", speech.getLastSpokenText());
    }

    private static TextToSpeech textToSpeech(AIGLActivity chat) {
        return ReflectionHelpers.getField(chat, "textToSpeech");
    }

    /** The recordings the voice-to-text stand-in received, oldest first. */
    private static List<JsonObject> asrCalls() {
        List<JsonObject> calls = new ArrayList<>();
        // Keeps the store's order and only the calls whose url ends in the speech-to-text path, so
        // other logged speech calls are left out.
        for (JsonElement e : ServerStore.list("speechCalls")) {
            if (e.getAsJsonObject().get("url").getAsString().endsWith("/aiwav/asr")) {
                calls.add(e.getAsJsonObject());
            }
        }
        return calls;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // below every view of the voice panel: the release spot that sends the recording
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10000, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, and the 100 ms run lets the view's
        // handlers act before the next step.
        event.recycle();
        AppFlow.run(100);
    }

    /** A microphone that hears one loudness, in real time (50 ms a read). */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Volatile because the recorder thread reads it while the test thread changes it.
         */
        static volatile short level;

        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            // Each read blocks 50 ms, so reads are paced like a real microphone and the app's
            // timing sees time pass.
            pause();
            Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, level);
            return sizeInShorts;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            pause();
            // Byte reads carry the level divided by 256. For example, 3000 gives 11 and 100 gives
            // 0.
            Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) (level / 256));
            return sizeInBytes;
        }

        private static void pause() {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the recorder thread can still be stopped.
                Thread.currentThread().interrupt();
            }
        }
    }
}
