package mars.nomad.com.marsinterface.ChatRoomRegistration;

/**
 *
 * 인터페이스 설명:
 * 현재 클라이언트가 머물러있는 채팅방 인덱스를 오브잭트 형태로 관리함
 **/

public class ChatRoomRegister  {

    private long mRegRoomIdx ;

    // 싱글턴 관련
    private static ChatRoomRegister instance;
    private ChatRoomRegister() {
        mRegRoomIdx = 0;
    }
    public static ChatRoomRegister getInstance(){
        if (instance == null) {
            instance = new ChatRoomRegister();
        }
        return instance;
    }


    // 외부에서 방 등록할 때 호출하는 함수
    public void registerChatRoom(long room_idx){
        mRegRoomIdx = room_idx;

    }


    // 등록된 방을 해제함
    public void unregisterChatRoom(){
        mRegRoomIdx = 0;
    }

    public long getRegRoomIdx(){
        return mRegRoomIdx;
    }

}
