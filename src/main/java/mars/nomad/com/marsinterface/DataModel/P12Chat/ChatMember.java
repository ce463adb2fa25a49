package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;

/**
 * A member of a chat room.
 */
public class ChatMember implements Serializable {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
