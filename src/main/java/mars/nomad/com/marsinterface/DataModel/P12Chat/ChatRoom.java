/*
 * Describes one chat room as a LitePal-persisted, Serializable record holding its sequence, type,
 * owner, dates, two title fields, status, opponent id and alarm setting. Every member is a private
 * field with a plain get/set pair and no logic, and toString reports most of the fields for
 * logging.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class ChatRoom extends DataSupport implements Serializable {
    private long chat_room_seq;
    private int chat_room_type;
    private String owner_id;
    private long reg_date;
    private long limit_date;
    private String title;
    /**
     * Kept apart from title, with its own accessors at the end of the class; setting one never
     * changes the other.
     */
    private String roomTitle;
    private int status;
    private long update_date;
    /**
     * One of only two fields with an initial value. The rest start at Java defaults, so title and
     * owner_id, for example, are null until set.
     */
    private String opponentId = "";
    /**
     * Defaults to the string "1" and is stored as a String, not a boolean or number.
     */
    private String alarm = "1";

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }
    public long getChat_room_seq() {
        return chat_room_seq;
    }

    public void setChat_room_seq(long chat_room_seq) {
        this.chat_room_seq = chat_room_seq;
    }

    public int getChat_room_type() {
        return chat_room_type;
    }

    public void setChat_room_type(int chat_room_type) {
        this.chat_room_type = chat_room_type;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public long getReg_date() {
        return reg_date;
    }

    public void setReg_date(long reg_date) {
        this.reg_date = reg_date;
    }

    public long getLimit_date() {
        return limit_date;
    }

    public void setLimit_date(long limit_date) {
        this.limit_date = limit_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public String getOpponentId() {
        return opponentId;
    }

    public void setOpponentId(String opponentId) {
        this.opponentId = opponentId;
    }

    @Override
    public String toString() {
        // Leaves out roomTitle and alarm, so log lines built through ChatMsg and ChatRoomRev1 do
        // not show them either.
        return "ChatRoom{" +
                "chat_room_seq=" + chat_room_seq +
                ", chat_room_type=" + chat_room_type +
                ", owner_id='" + owner_id + '\'' +
                ", reg_date=" + reg_date +
                ", limit_date=" + limit_date +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", update_date=" + update_date +
                ", opponentId='" + opponentId + '\'' +
                '}';
    }

    public void setRoomTitle(String roomTitle){
        this.roomTitle = roomTitle;
    }
    /**
     * Returns null until setRoomTitle is called.
     */
    public String getRoomTitle(){
        return this.roomTitle;
    }
}
