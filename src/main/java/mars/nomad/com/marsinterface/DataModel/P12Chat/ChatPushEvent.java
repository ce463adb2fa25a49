package mars.nomad.com.marsinterface.DataModel.P12Chat;

/**
 * Event carrying a chat push message for a chat room.
 * */
public class ChatPushEvent {
    /**
     * Both fields are public and final, so an event never changes after construction.
     */
    public final long roomId;
    public final String msg;

    public ChatPushEvent(long roomId, String msg){
        this.roomId = roomId;
        this.msg = msg;
    }
}
