/* Stand-in for the Microsoft Speech SDK (not served): the service settings, held only. */
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig {

    /**
     * The token is stored with no getter, unlike the Speech SDK, which has
     * getAuthorizationToken().
     */
    private final String authorizationToken;
    private final String region;
    private String speechRecognitionLanguage = "en-US";
    private SpeechSynthesisOutputFormat speechSynthesisOutputFormat;

    private SpeechConfig(String authorizationToken, String region) {
        this.authorizationToken = authorizationToken;
        this.region = region;
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(authorizationToken, region);
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }

    public void setSpeechRecognitionLanguage(String value) {
        speechRecognitionLanguage = value;
    }

    public void setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat format) {
        speechSynthesisOutputFormat = format;
    }
}
