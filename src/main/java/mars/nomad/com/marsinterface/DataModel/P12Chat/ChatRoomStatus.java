/*
 * Stores, as a LitePal record, per-member values for a chat room: room seq, member id, start, read
 * and receive sequence values, and an update time. It has no logic beyond get/set pairs and a
 * toString that lists all seven fields.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ChatRoomStatus extends DataSupport implements Serializable {
    /**
     * An int, while the room sequence below is a long.
     */
    private int rs_seq;
    private long rs_chat_room_seq;
    private String rs_member_id;
    private long rs_start_seq;
    private long rs_read_seq;
    /**
     * Held as an int although rs_start_seq and rs_read_seq are long, so it cannot hold a value
     * above Integer.MAX_VALUE.
     */
    private int rs_recv_seq;
    /**
     * Zero until set, like the other numeric fields; rs_member_id starts null.
     */
    private long rs_update_date;

    public int getRs_seq() {
        return rs_seq;
    }

    public void setRs_seq(int rs_seq) {
        this.rs_seq = rs_seq;
    }

    public long getRs_chat_room_seq() {
        return rs_chat_room_seq;
    }

    public void setRs_chat_room_seq(long rs_chat_room_seq) {
        this.rs_chat_room_seq = rs_chat_room_seq;
    }

    public String getRs_member_id() {
        return rs_member_id;
    }

    public void setRs_member_id(String rs_member_id) {
        this.rs_member_id = rs_member_id;
    }

    public long getRs_start_seq() {
        return rs_start_seq;
    }

    public void setRs_start_seq(long rs_start_seq) {
        this.rs_start_seq = rs_start_seq;
    }

    public long getRs_read_seq() {
        return rs_read_seq;
    }

    public void setRs_read_seq(long rs_read_seq) {
        this.rs_read_seq = rs_read_seq;
    }

    public int getRs_recv_seq() {
        return rs_recv_seq;
    }

    public void setRs_recv_seq(int rs_recv_seq) {
        this.rs_recv_seq = rs_recv_seq;
    }

    public long getRs_update_date() {
        return rs_update_date;
    }

    public void setRs_update_date(long rs_update_date) {
        this.rs_update_date = rs_update_date;
    }

    @Override
    public String toString() {
        return "ChatRoomStatus{" +
                "rs_seq=" + rs_seq +
                ", rs_chat_room_seq=" + rs_chat_room_seq +
                ", rs_member_id='" + rs_member_id + '\'' +
                ", rs_start_seq=" + rs_start_seq +
                ", rs_read_seq=" + rs_read_seq +
                ", rs_recv_seq=" + rs_recv_seq +
                ", rs_update_date=" + rs_update_date +
                '}';
    }
}
