/*
 * Builds ChatMsg instances for outgoing picture, video and file messages. Each fills the sender
 * fields from MyInfo, a fresh message key from MsgKey and attachment JSON from
 * AttachmentJsonHelper. All three static builders run the same sequence of setters and differ only
 * in the temp-cell flags, file type, contents text and the attachment fields they pass. Status and
 * the message sequence stay 0 in every builder.
 */
package mars.nomad.com.marsinterface.DataModel.P12Chat;

import android.content.Context;

import java.io.File;

import mars.nomad.com.marsinterface.BaseApplication;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.MsgKey;

/**
 * Builds temporary outgoing chat message cells for pictures, videos and files.
 * */
public class ChatMsgWriter {

    public static ChatMsg getTempPictureCell(long chatRoomId, String path, int width, int height, Context context){
        ChatMsg msg = new ChatMsg();
        // The key is generated from the user id read through the passed context, while the sender
        // id and name below are read through BaseApplication's global context.
        msg.setChatMsgKey(MsgKey.getMsgKey(MyInfo.getUser_id(context)));
        msg.setChat_room_seq(chatRoomId);
        msg.setSndId(MyInfo.getUser_id(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_name(MyInfo.getUserName(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_type("0");
        msg.setSnd_phone("");
        msg.setmType(0);
        msg.setC_type(1);
        msg.setContents("(사진)");
        // The attachment JSON uses type "img", and width and height are passed as decimal strings
        // built with ""+int.
        msg.setFileName(
                AttachmentJsonHelper.createJsonStringFromSingleParameter(
                        "img", "", path, ""+width, ""+height, ""+width, ""+height, path
                )
        );
        // The two separate clock reads mean reg_date and update_date can differ by a millisecond
        // or more.
        msg.setRegDate(System.currentTimeMillis());
        msg.setStatus(0);
        msg.setOption1(""+width);
        msg.setOption2(""+height);
        msg.setOption3("");
        msg.setIncoming(0);
        msg.setRetryCnt(3);
        msg.setUpdateDate(System.currentTimeMillis());
        msg.setUnReadCnt(0);
        msg.setChatMsgSeq(0);

        // Only the picture builder logs the whole finished message through toString.
        ErrorController.showMessage("[ChatMsgWriter] getTempPictureCell :\n" + msg.toString());

        return msg;
    }

    public static ChatMsg getTempVideoCell(long chatRoomId, String contents, String path, int width, int height, Context context){
        ErrorController.showMessage("[p12] Temp video cell creation");
        ChatMsg msg = new ChatMsg();
        // Marks the cell as temporary, starts progress at 0 and sets fileType to 1.
        msg.setTempCell(true);
        msg.setProgress(0);
        msg.setFileType(1);
        String tempChatMsgKey = MsgKey.getMsgKey(MyInfo.getUser_id(context));
        msg.setChatMsgKey(tempChatMsgKey);
        // tempMsgKey gets the same generated value as chat_msg_key, so both fields hold one key.
        msg.setTempMsgKey(tempChatMsgKey);
        msg.setChat_room_seq(chatRoomId);
        msg.setSndId(MyInfo.getUser_id(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_name(MyInfo.getUserName(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_type("0");
        msg.setSnd_phone("");
        msg.setmType(0);
        msg.setC_type(1);
        // Contents come from the caller rather than a fixed label, and option1 and option2 stay
        // empty.
        msg.setContents(contents);
        msg.setFileName(
                AttachmentJsonHelper.createJsonStringFromSingleParameter(
                        "mov", "", path, ""+width, ""+height, ""+width, ""+height, path
                )
        );
        msg.setRegDate(System.currentTimeMillis());
        msg.setStatus(0);
        msg.setOption1("");
        msg.setOption2("");
        msg.setOption3("");
        msg.setIncoming(0);
        msg.setRetryCnt(3);
        msg.setUpdateDate(System.currentTimeMillis());
        msg.setUnReadCnt(0);
        msg.setChatMsgSeq(0);
        return msg;
    }

    /**
     * Builds a temp cell with fileType 1, like the video cell, but leaves progress at the ChatMsg
     * default of 100.
     */
    public static ChatMsg getTempFileCell(long chatRoomId, String path, Context context){
        ErrorController.showMessage("[p12] Temp File Cell Creation");
        ChatMsg msg = new ChatMsg();
        msg.setTempCell(true);
        msg.setFileType(1);
        String chatMsgKey = MsgKey.getMsgKey(MyInfo.getUser_id(context));
        msg.setChatMsgKey(chatMsgKey);
        msg.setTempMsgKey(chatMsgKey);
        msg.setChat_room_seq(chatRoomId);
        msg.setSndId(MyInfo.getUser_id(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_name(MyInfo.getUserName(BaseApplication.getGlobalApplicationContext()));
        msg.setSnd_type("0");
        msg.setSnd_phone("");
        msg.setmType(0);
        msg.setC_type(1);
        // Only the last path segment becomes the contents; for example, "dir/report.pdf" gives
        // "report.pdf". A null path throws NullPointerException from File before any JSON is
        // built.
        File f = new File(path);
        msg.setContents(f.getName());
        // The attachment JSON carries only the type "attach"; every other field is an empty
        // string.
        msg.setFileName(
                AttachmentJsonHelper.createJsonStringFromSingleParameter(
                        "attach", "", "", "", "", "", "", ""
                )
        );
        msg.setRegDate(System.currentTimeMillis());
        msg.setStatus(0);
        msg.setOption1("");
        msg.setOption2("");
        msg.setOption3("");
        msg.setIncoming(0);
        msg.setRetryCnt(3);
        msg.setUpdateDate(System.currentTimeMillis());
        msg.setUnReadCnt(0);
        msg.setChatMsgSeq(0);
        return msg;
    }

}
