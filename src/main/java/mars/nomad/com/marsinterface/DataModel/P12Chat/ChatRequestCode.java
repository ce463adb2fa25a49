/*
 * Persists, as a LitePal record, a pairing of an int request code with a long chat room sequence.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ChatRequestCode extends DataSupport implements Serializable {
    private int chat_room_request_code;
    /**
     * Stored as a long, like the room sequence in ChatRoom and ChatMsg.
     */
    private long chat_room_seq;

    public int getChat_room_request_code() {
        return chat_room_request_code;
    }

    public void setChat_room_request_code(int chat_room_request_code) {
        this.chat_room_request_code = chat_room_request_code;
    }

    public long getChat_room_seq() {
        return chat_room_seq;
    }

    public void setChat_room_seq(long chat_room_seq) {
        this.chat_room_seq = chat_room_seq;
    }

    /**
     * The only constructor, so every instance is created with both values set.
     */
    public ChatRequestCode(int chat_room_request_code, long chat_room_seq) {
        this.chat_room_request_code = chat_room_request_code;
        this.chat_room_seq = chat_room_seq;
    }
}
