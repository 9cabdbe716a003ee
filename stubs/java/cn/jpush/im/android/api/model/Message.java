package cn.jpush.im.android.api.model;

// Stand-in for the IM SDK's chat message: who sent it and what it says.
public class Message {
    private final String fromID;
    private final String content;

    public Message(String fromID, String content) {
        this.fromID = fromID;
        this.content = content;
    }

    public String getFromID() {
        return fromID;
    }

    public String getContent() {
        return content;
    }
}
