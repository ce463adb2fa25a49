/*
 * Builds one media-viewer entry, holding a title, a date subtitle, a file path, a thumbnail path
 * and a media type, from either a chat message or SNS content. A caller creates an empty instance
 * and then calls one convert method, which overwrites the fields in place. Chat attachments are
 * decoded from the message's file name by AttachmentJsonHelper, and SNS content is decoded by
 * parsing its contents string with Gson into P13MediaDataModel. Errors caught inside a convert
 * method go to ErrorController.showError instead of being thrown, so any field set after the
 * failing step keeps its earlier value.
 */
package mars.nomad.com.marsinterface.DataModel.P0Common;

import com.google.gson.Gson;

import java.io.Serializable;

import mars.nomad.com.marsinterface.DataModel.P12Chat.AttachmentJsonHelper;
import mars.nomad.com.marsinterface.DataModel.P12Chat.ChatMsg;
import mars.nomad.com.marsinterface.DataModel.P12Chat.P12AttachmentDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P13MediaDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsCommentDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsContentDataModel;
import mars.nomad.com.marsinterface.DataModel.P25Sns.P25SnsDataModel;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.NSDate;

public class P0MediaDataModel implements Serializable {

    private String title;
    private String subTitle;
    private String filePath;
    private String type;
    private String thumbPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public P0MediaDataModel() {
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Fills the entry from a chat message using the attachment's getLocalFile and getLocal paths,
     * whereas convertOthersChat uses getFile and getThumb. Only the date step sits inside a try,
     * so an exception from decoding the attachment or from its getters reaches the caller.
     */
    public void convertMyChat(ChatMsg chatMsg){
        P12AttachmentDataModel p12AttachmentDataModel = AttachmentJsonHelper.getObjectAsSingleItem(chatMsg.getFileName());

        title = chatMsg.getSnd_name();
        filePath = p12AttachmentDataModel.getLocalFile();
        thumbPath = p12AttachmentDataModel.getLocal();
        type = p12AttachmentDataModel.getType();

        try {
            // Long.valueOf turns the registration date into a Long for the formatter; if the
            // conversion or the formatting throws, the error is shown and subTitle stays as it
            // was.
            subTitle = NSDate.dateFormatCalendar.format(Long.valueOf(chatMsg.getRegDate()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Takes the name and date from the comment and the paths and type from the content. If parsing
     * the contents throws, the outer catch runs before title is set, so nothing in the entry
     * changes. If only the date formatting throws, the other four fields are already updated.
     */
    public void convert(P25SnsCommentDataModel p25SnsCommentDataModel, P25SnsContentDataModel p25SnsContentDataModel){

        try {
            P13MediaDataModel p13MediaDataModel = new Gson().fromJson(p25SnsContentDataModel.getContents(), P13MediaDataModel.class);
            title = p25SnsCommentDataModel.getUser_name();
            filePath = p13MediaDataModel.getFilePath();
            thumbPath = p13MediaDataModel.getThumbPath();
            type = p25SnsContentDataModel.getType();

            try {
                subTitle = NSDate.dateFormatCalendar.format(p25SnsCommentDataModel.getReg_date());
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * Works the same way as the comment variant, but the user name and the registration date come
     * from the post model instead of from a comment.
     */
    public void convert(P25SnsDataModel p25SnsDataModel, P25SnsContentDataModel p25SnsContentDataModel){

        try {
            P13MediaDataModel p13MediaDataModel = new Gson().fromJson(p25SnsContentDataModel.getContents(), P13MediaDataModel.class);
            title = p25SnsDataModel.getUser_name();
            filePath = p13MediaDataModel.getFilePath();
            thumbPath = p13MediaDataModel.getThumbPath();
            type = p25SnsContentDataModel.getType();

            try {
                subTitle = NSDate.dateFormatCalendar.format(p25SnsDataModel.getReg_date());
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * Fills the entry from a chat message using the attachment's file and thumb entries. Apart
     * from those two paths, it follows the same steps as convertMyChat, including letting an
     * attachment-decoding error reach the caller.
     */
    public void convertOthersChat(ChatMsg chatMsg){


        P12AttachmentDataModel p12AttachmentDataModel = AttachmentJsonHelper.getObjectAsSingleItem(chatMsg.getFileName());

        title = chatMsg.getSnd_name();
        filePath = p12AttachmentDataModel.getFile();
        thumbPath = p12AttachmentDataModel.getThumb();
        type = p12AttachmentDataModel.getType();

        try {
            subTitle = NSDate.dateFormatCalendar.format(Long.valueOf(chatMsg.getRegDate()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Leaves out type and thumbPath, so two entries can print the same text while pointing at
     * different thumbnails.
     */
    @Override
    public String toString() {
        return "P0MediaDataModel{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }

    /**
     * Uses a fixed title and an empty subtitle because content on its own carries no author or
     * date. Title, subTitle and type are assigned before the JSON is parsed. If parsing fails,
     * those three fields already hold their new values while thumbPath and filePath keep their old
     * ones.
     */
    public void convert(P25SnsContentDataModel p25SnsContentDataModel) {


        try {
            title = "미디어 보기";
            subTitle = "";
            type = p25SnsContentDataModel.getType();
            P13MediaDataModel p13MediaDataModel = new Gson().fromJson(p25SnsContentDataModel.getContents(), P13MediaDataModel.class);
            thumbPath = p13MediaDataModel.getThumbPath();
            filePath = p13MediaDataModel.getFilePath();
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
