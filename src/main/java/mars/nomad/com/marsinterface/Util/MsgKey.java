package mars.nomad.com.marsinterface.Util;

import java.util.UUID;

public class MsgKey {

    /**
     * A chat message key unique to this sender: the user id, the time and a random part.
     */
    public static String getMsgKey(String userId) {
        return userId + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
    }
}
