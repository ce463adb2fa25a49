/*
 * Holds one chat message as a LitePal record (through DataSupport) that is also Serializable,
 * together with client-side display state such as the checked flag, sending progress and a
 * temporary key. Most fields start with non-null defaults (empty strings, zeros and a few fixed
 * values), but the receiver list, room, registration Date and temp key start null. The accessors
 * are plain get/set pairs. copyDataFrom pulls the message fields of another instance into this
 * one, and toString dumps every field, including the nested room and receiver list, for logging.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.litepal.crud.DataSupport;

public class ChatMsg extends DataSupport implements Serializable {
    long chat_room_seq = 0;
    /**
     * ChatMsgWriter fills this with a value from MsgKey generated from the user id; its accessors
     * are getChatMsgKey and setChatMsgKey.
     */
    String chat_msg_key = "";
    long chat_msg_seq = 0;
    String snd_id = "";
    String snd_name = "";
    String snd_type = "";
    String snd_phone = "";
    int m_type = 0;
    int c_type = 0;
    String contents = "";
    /**
     * Defaults to "/chat/", but ChatMsgWriter overwrites it with the attachment JSON from
     * AttachmentJsonHelper, so it can hold either that default or JSON.
     */
    String file_name = "/chat/";
    /**
     * Epoch milliseconds when filled from System.currentTimeMillis, as ChatMsgWriter does;
     * update_date is filled the same way.
     */
    long reg_date = 0;
    int status = 0;
    /**
     * The picture cell builder stores its width in option1 and its height in option2 as decimal
     * strings; for example, a width of 640 becomes "640".
     */
    String option1 = "";
    String option2 = "";
    String option3 = "";
    int incoming = 0;
    /**
     * The only public field. It starts at 3, the same value ChatMsgWriter sets explicitly through
     * setRetryCnt.
     */
    public int retry_cnt = 3;
    long update_date = 0;
    int un_read_cnt = 0;
    String ownerId = "";
    /**
     * Stays null until setRecvList is called, and toString then prints "null".
     */
    ArrayList<ChatMsgTran> recvList = null;
    ChatRoom chatRoom = null;
    boolean update = false;
    String msgCnt = "";
    /**
     * Separate from reg_date: setting one does not update the other.
     */
    Date regDateValue;
    /**
     * Starts true, so a new message counts as checked until setChecked(false) is called.
     */
    boolean checked = true;
    /**
     * The video and file temp-cell builders set this to true; copyDataFrom always clears it.
     */
    boolean isTempCell = false;
    /**
     * Defaults to 100; the video temp cell starts it at 0.
     */
    int progress = 100;
    /**
     * Starts true, and only setSending changes it.
     */
    boolean isSending = true;
    /**
     * Starts null, unlike the other strings. The video and file builders set it to the same value
     * as chat_msg_key.
     */
    String tempMsgKey;

    public String getTempMsgKey() {
        return tempMsgKey;
    }

    public void setTempMsgKey(String tempMsgKey) {
        this.tempMsgKey = tempMsgKey;
    }

    /**
     * ChatMsgWriter sets this to 1 for video and file cells; the picture cell keeps 0.
     */
    int fileType = 0;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        this.isSending = sending;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isTempCell() {
        return isTempCell;
    }

    public void setTempCell(boolean tempCell) {
        isTempCell = tempCell;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getChat_room_seq() {
        return chat_room_seq;
    }

    public void setChat_room_seq(long chat_room_seq) {
        this.chat_room_seq = chat_room_seq;
    }

    /**
     * The accessors for chat_msg_key, snd_id, m_type, file_name, reg_date and several other fields
     * use camel-case names that differ from the field names, so trace usage by accessor name
     * rather than field name.
     */
    public String getChatMsgKey() {
        return chat_msg_key;
    }

    public void setChatMsgKey(String chat_msg_key) {
        this.chat_msg_key = chat_msg_key;
    }

    public String getSndId() {
        return snd_id;
    }

    public void setSndId(String snd_id) {
        this.snd_id = snd_id;
    }

    public String getSnd_name() {
        return snd_name;
    }

    public void setSnd_name(String snd_name) {
        this.snd_name = snd_name;
    }

    public String getSnd_type() {
        return snd_type;
    }

    public void setSnd_type(String snd_type) {
        this.snd_type = snd_type;
    }

    public String getSnd_phone() {
        return snd_phone;
    }

    public void setSnd_phone(String snd_phone) {
        this.snd_phone = snd_phone;
    }

    public int getmType() {
        return m_type;
    }

    public void setmType(int m_type) {
        this.m_type = m_type;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getFileName() {
        return file_name;
    }

    public void setFileName(String file_name) {
        this.file_name = file_name;
    }

    public long getRegDate() {
        return reg_date;
    }

    public void setRegDate(long reg_date) {
        this.reg_date = reg_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public int getIncoming() {
        return incoming;
    }

    public void setIncoming(int incoming) {
        this.incoming = incoming;
    }

    public int getRetryCnt() {
        return retry_cnt;
    }

    public void setRetryCnt(int retry_cnt) {
        this.retry_cnt = retry_cnt;
    }

    public long getUpdateDate() {
        return update_date;
    }

    public void setUpdateDate(long update_date) {
        this.update_date = update_date;
    }

    public int getUnReadCnt() {
        return un_read_cnt;
    }

    public void setUnReadCnt(int un_read_cnt) {
        this.un_read_cnt = un_read_cnt;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public ArrayList<ChatMsgTran> getRecvList() {
        return recvList;
    }

    public void setRecvList(ArrayList<ChatMsgTran> recvList) {
        this.recvList = recvList;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getMsgCnt() {
        return msgCnt;
    }

    public void setMsgCnt(String msgCnt) {
        this.msgCnt = msgCnt;
    }



    public Date getRegDateValue() {
        return regDateValue;
    }

    public void setRegDateValue(Date regDateValue) {
        this.regDateValue = regDateValue;
    }

    public long getChatMsgSeq() {
        return chat_msg_seq;
    }

    public void setChatMsgSeq(long chat_msg_seq) {
        this.chat_msg_seq = chat_msg_seq;
    }

    @Override
    public String toString() {
        return "ChatMsg{" +
                "chat_room_seq=" + chat_room_seq +
                ", chat_msg_key='" + chat_msg_key + '\'' +
                ", snd_id='" + snd_id + '\'' +
                ", snd_name='" + snd_name + '\'' +
                ", snd_type='" + snd_type + '\'' +
                ", snd_phone='" + snd_phone + '\'' +
                ", m_type=" + m_type +
                ", c_type=" + c_type +
                ", contents='" + contents + '\'' +
                ", file_name='" + file_name + '\'' +
                ", regDate=" + reg_date +
                ", status=" + status +
                ", option1='" + option1 + '\'' +
                ", option2='" + option2 + '\'' +
                ", option3='" + option3 + '\'' +
                ", incoming=" + incoming +
                ", retry_cnt=" + retry_cnt +
                ", update_date=" + update_date +
                ", un_read_cnt=" + un_read_cnt +
                ", chat_msg_seq=" + chat_msg_seq +
                ", ownerId='" + ownerId + '\'' +
                ", recvList=" + recvList +
                ", chatRoom=" + chatRoom +
                ", update=" + update +
                ", msgCnt='" + msgCnt + '\'' +
                ", regDateValue=" + regDateValue +
                ", checked=" + checked +
                ", isTempCell=" + isTempCell +
                ", progress=" + progress +
                ", isSending=" + isSending +
                ", tempMsgKey='" + tempMsgKey + '\'' +
                ", notiFlag=" + notiFlag +
                ", fileType=" + fileType +
                '}';
    }

    /**
     * Shallow copy of the message members; the temp cell flag and notification flag are reset.
     */
    public void copyDataFrom(ChatMsg chatMsg){

        // A null argument throws NullPointerException here. tempMsgKey, progress, isSending and
        // fileType are not copied, so this object keeps its own values for them, while recvList
        // and chatRoom end up as the same objects the source holds.
        this.chat_room_seq = chatMsg.getChat_room_seq();
        this.chat_msg_key = chatMsg.getChatMsgKey();
        this.snd_id = chatMsg.getSndId();
        this.snd_name = chatMsg.getSnd_name();
        this.snd_type = chatMsg.getSnd_type();
        this.snd_phone = chatMsg.getSnd_phone();
        this.m_type = chatMsg.getmType();
        this.c_type = chatMsg.getC_type();
        this.contents = chatMsg.getContents();
        this.file_name = chatMsg.getFileName();
        this.reg_date = chatMsg.getRegDate();
        this.status = chatMsg.getStatus();
        this.option1 = chatMsg.getOption1();
        this.option2 = chatMsg.getOption2();
        this.option3 = chatMsg.getOption3();
        this.incoming = chatMsg.getIncoming();
        this.retry_cnt = chatMsg.getRetryCnt();
        this.update_date = chatMsg.getUpdateDate();
        this.un_read_cnt = chatMsg.getUnReadCnt();
        this.chat_msg_seq = chatMsg.getChatMsgSeq();
        this.ownerId = chatMsg.getOwnerId();
        this.recvList = chatMsg.getRecvList();
        this.chatRoom = chatMsg.getChatRoom();
        this.update = chatMsg.isUpdate();
        this.msgCnt = chatMsg.getMsgCnt();
        this.regDateValue = chatMsg.getRegDateValue();
        this.checked = chatMsg.isChecked();
        this.isTempCell = false;
        this.notiFlag = 0;
    }

    /**
     * Declared below the methods that use it. Its position has no effect, because it is
     * initialized with the other instance fields before any method can read it.
     */
    int notiFlag = 0;
    public int getNotiFlag(){
        return this.notiFlag;
    }

    public void setNotiFlag(int notiFlag){
        this.notiFlag = notiFlag;
    }
}
