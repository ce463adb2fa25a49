/*
 * Groups a ChatMsg, a member list and a ChatRoom with an unread count and an update time. It is a
 * Serializable holder with no persistence and no logic beyond its accessors.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * Chat room together with its last message, members and unread count.
 * */
public class ChatRoomRev1 implements Serializable {
    /**
     * The constructor does not set this, so it stays 0 until setUpdateDate is called.
     */
    private long updateDate;

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    private ChatMsg mChatInfo;
    private List<ChatMember> mMembers;
    private ChatRoom mChatRoom;
    /**
     * Also left at 0 by the constructor; only setUnread changes it.
     */
    private long mUnread = 0;

    public ChatRoomRev1(ChatMsg info, List<ChatMember> member, ChatRoom room){
        mChatInfo = info;
        mMembers = member;
        mChatRoom = room;
        // Logs the full toString at construction, which in turn calls ChatMsg.toString and
        // ChatRoom.toString; at this point mUnread always prints as 0.
        ErrorController.showMessage("" + toString());
    }

    public ChatMsg getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatMsg mChatInfo) {
        this.mChatInfo = mChatInfo;
    }

    public List<ChatMember> getMembers() {
        return mMembers;
    }

    public void setMembers(List<ChatMember> mMembers) {
        this.mMembers = mMembers;
    }

    public ChatRoom getChatRoom() {
        return mChatRoom;
    }

    public void setChatRoom(ChatRoom mChatRoom) {
        this.mChatRoom = mChatRoom;
    }

    public long getUnread() {
        return mUnread;
    }

    public void setUnread(long unread) {
        mUnread = unread;
    }

    @Override
    public String toString() {
        return "ChatRoomRev1{" +
                "mChatInfo=" + mChatInfo +
                ", mMembers=" + mMembers +
                ", mChatRoom=" + mChatRoom +
                ", mUnread=" + mUnread +
                '}';
    }
}
