/*
 * Holds one comment as a Serializable bean of ids, counts, author fields, text, image and date,
 * with plain accessors. Three update paths change an existing instance in place rather than
 * replacing it. copy overwrites every field from another instance, copyContents replaces only the
 * text, and setNewCommentData fills what it can from a P25SnsCommentAddDataModel, parsing its
 * String sequence numbers into the int fields. Because the object is mutated in place, any other
 * holder of the same reference sees the new values.
 */
package mars.nomad.com.marsinterface.DataModel.P25Sns;

import java.io.Serializable;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class P25SnsCommentDataModel implements Serializable {
    /**
     * The int ids and counts default to 0, and the String fields default to null, until they are
     * set. setNewCommentData never writes the counts, reg_date, is_like, user_name or user_duty,
     * so these keep whatever the instance already held.
     */
    private int reply_seq;
    private int post_seq;
    private int parent_seq;
    private String user_id;
    private String contents;
    private int count_like;
    private int count_dislike;
    private int count_report;
    private int count_reply;
    /**
     * reg_date is kept as a String; nothing here parses or formats it.
     */
    private String reg_date;
    private int is_like;
    private String user_name;
    private String user_duty;
    private String image;
    private int adpost_seq; // 광고 댓글 Sequence

    public int getReply_seq() {
        return reply_seq;
    }

    public void setReply_seq(int reply_seq) {
        this.reply_seq = reply_seq;
    }

    public int getPost_seq() {
        return post_seq;
    }

    public void setPost_seq(int post_seq) {
        this.post_seq = post_seq;
    }

    public int getParent_seq() {
        return parent_seq;
    }

    public void setParent_seq(int parent_seq) {
        this.parent_seq = parent_seq;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getCount_like() {
        return count_like;
    }

    public void setCount_like(int count_like) {
        this.count_like = count_like;
    }

    public int getCount_dislike() {
        return count_dislike;
    }

    public void setCount_dislike(int count_dislike) {
        this.count_dislike = count_dislike;
    }

    public int getCount_report() {
        return count_report;
    }

    public void setCount_report(int count_report) {
        this.count_report = count_report;
    }

    public int getCount_reply() {
        return count_reply;
    }

    public void setCount_reply(int count_reply) {
        this.count_reply = count_reply;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getAdpost_seq() {
        return adpost_seq;
    }

    public void setAdpost_seq(int adpost_seq) {
        this.adpost_seq = adpost_seq;
    }

    public String getUser_duty() {
        return user_duty;
    }

    public void setUser_duty(String user_duty) {
        this.user_duty = user_duty;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Prints every field in declaration order. String fields are wrapped in single quotes, so a
     * null user_id shows as user_id='null'.
     */
    @Override
    public String toString() {
        return "P25SnsCommentDataModel{" +
                "reply_seq=" + reply_seq +
                ", post_seq=" + post_seq +
                ", parent_seq=" + parent_seq +
                ", user_id='" + user_id + '\'' +
                ", contents='" + contents + '\'' +
                ", count_like=" + count_like +
                ", count_dislike=" + count_dislike +
                ", count_report=" + count_report +
                ", count_reply=" + count_reply +
                ", reg_date='" + reg_date + '\'' +
                ", is_like=" + is_like +
                ", user_name='" + user_name + '\'' +
                ", user_duty='" + user_duty + '\'' +
                ", image='" + image + '\'' +
                ", adpost_seq=" + adpost_seq +
                '}';
    }

    /**
     * Assigns all fifteen fields from the argument, reading user_duty through its getter, so this
     * instance becomes a field-for-field match that shares the argument's String objects. A null
     * argument throws NullPointerException at the first read, before any field changes.
     */
    public void copy(P25SnsCommentDataModel snsCommentDataModel) {
        this.reply_seq = snsCommentDataModel.reply_seq;
        this.post_seq = snsCommentDataModel.post_seq;
        this.parent_seq = snsCommentDataModel.parent_seq;
        this.user_id = snsCommentDataModel.user_id;
        this.contents = snsCommentDataModel.contents;
        this.count_like = snsCommentDataModel.count_like;
        this.count_dislike = snsCommentDataModel.count_dislike;
        this.count_report = snsCommentDataModel.count_report;
        this.count_reply = snsCommentDataModel.count_reply;
        this.reg_date = snsCommentDataModel.reg_date;
        this.is_like = snsCommentDataModel.is_like;
        this.user_name = snsCommentDataModel.user_name;
        this.image = snsCommentDataModel.image;
        this.adpost_seq = snsCommentDataModel.adpost_seq;
        this.user_duty = snsCommentDataModel.getUser_duty();
    }

    /**
     * Replaces only the text; ids, counts and author fields stay as they were. A null argument
     * throws NullPointerException.
     */
    public void copyContents(P25SnsCommentDataModel snsCommentDataModel) {
        this.contents = snsCommentDataModel.getContents();
    }

    /**
     * Copies user id, reply number, text and image directly, then parses each String sequence
     * number in its own try block so one bad value does not stop the others. For example,
     * parentSeq "3", adpostSeq null and postSeq "12" give parent_seq 3 and post_seq 12. In that
     * case adpost_seq keeps its previous value and the NumberFormatException goes to
     * ErrorController.showError.
     */
    public void setNewCommentData(P25SnsCommentAddDataModel newCommentData) {
        // The outer try catches failures outside the parse blocks. For example, a null
        // newCommentData throws at the first getter, before any field is written.
        try {
            this.user_id = newCommentData.getUserId();
            this.reply_seq = newCommentData.getReplySeq();
            this.contents = newCommentData.getContents();
            this.image = newCommentData.getImage();
            try {
                // Integer.parseInt accepts only an optional sign and decimal digits within int
                // range. So "2147483648" or "7x" throws and leaves parent_seq unchanged.
                this.parent_seq = Integer.parseInt(newCommentData.getParentSeq());
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            try {
                this.adpost_seq = Integer.parseInt(newCommentData.getAdpostSeq());
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            try {
                this.post_seq = Integer.parseInt(newCommentData.getPostSeq());
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
