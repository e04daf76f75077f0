/*
 * Plain holder built on the client with the two setters and then serialized. No check is made here
 * on the values of role or content.
 */
package net.miberen.catrepair.data.ai;

/**
 * One turn of the history sent with an AI question. Gson writes it into "messages" as it is,
 * so the field names are the keys the server reads.
 */
public class AIMessage {
    private String role;
    private String content;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
