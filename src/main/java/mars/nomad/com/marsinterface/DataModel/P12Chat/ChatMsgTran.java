/*
 * Plain data holder for one receiver entry of a chat message, keyed by room seq and message key,
 * with its own status and retry count.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

/**
 * 채팅메시지 수신대상 목록
 * - 채팅메시지를 수신해야 하는 회원ID 목록을 저장한다.
 * */
public class ChatMsgTran {
    /**
     * Extends nothing, so the class carries only these six fields and has no persistence methods
     * of its own.
     */
    long chatTranSeq = 0;
    long chat_room_seq = 0;
    String chat_msg_key = "";
    String rcv_id = "";
    int status = 0;
    /**
     * Starts at 3, the same default retry count as ChatMsg.
     */
    int retry_cnt = 3;

    public long getChatTranSeq() {
        return chatTranSeq;
    }

    public void setChatTranSeq(long chatTranSeq) {
        this.chatTranSeq = chatTranSeq;
    }

    public long getChat_room_seq() {
        return chat_room_seq;
    }

    public void setChat_room_seq(long chat_room_seq) {
        this.chat_room_seq = chat_room_seq;
    }

    public String getChat_msg_key() {
        return chat_msg_key;
    }

    public void setChat_msg_key(String chat_msg_key) {
        this.chat_msg_key = chat_msg_key;
    }

    public String getRcv_id() {
        return rcv_id;
    }

    public void setRcv_id(String rcv_id) {
        this.rcv_id = rcv_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRetry_cnt() {
        return retry_cnt;
    }

    public void setRetry_cnt(int retry_cnt) {
        this.retry_cnt = retry_cnt;
    }
}
