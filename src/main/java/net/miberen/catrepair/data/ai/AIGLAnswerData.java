/*
 * Gson models one streamed event as a list of choices, each holding a text delta and, on the final
 * event, extra fields. Every annotated nested object or list is read through
 * ErrorHandleAdapterFactory via @JsonAdapter, in place of Gson's default adapter for that field.
 * Keys missing from an event leave their fields null.
 */
package net.miberen.catrepair.data.ai;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

/**
 * One event of the streamed answer. The text comes in pieces in choices[0].delta.content; the
 * last event has finishReason "stop" and may carry the game found and the suggested questions.
 */
public class AIGLAnswerData {
    @SerializedName("choices")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private List<ChoicesDTO> choices;

    public List<ChoicesDTO> getChoices() {
        return choices;
    }

    /**
     * Static nested, so Gson can build it without an enclosing instance. game, other_games and
     * recommend_question must be null-checked, because Gson leaves any absent key null.
     */
    public static class ChoicesDTO {
        @SerializedName("delta")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private DeltaDTO delta;
        /**
         * Compare with "stop" to find the final event. Events without the key leave it null.
         */
        @SerializedName("finishReason")
        private String finishReason;
        @SerializedName("recommend_question")
        private List<String> recommend_question;
        @SerializedName("game")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private AIGameData game;
        /**
         * Same AIGameData type as game, in a list; null when the event has no such key.
         */
        @SerializedName("other_games")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private List<AIGameData> other_games;

        public DeltaDTO getDelta() {
            return delta;
        }

        public String getFinishReason() {
            return finishReason;
        }

        public List<String> getRecommend_question() {
            return recommend_question;
        }

        public AIGameData getGame() {
            return game;
        }

        public List<AIGameData> getOther_games() {
            return other_games;
        }

        /**
         * Holds one piece of text. The full answer is the content of each event appended in the
         * order the events arrive.
         */
        public static class DeltaDTO {
            @SerializedName("content")
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
