/*
 * Collects the values that P25SnsCommentDataModel.setNewCommentData turns into a comment model:
 * user, post, ad post, parent and reply sequence numbers, plus text and image, each through a
 * plain getter and setter. setNewCommentData copies the user, reply number, text and image
 * straight across. It parses the three String sequence fields with Integer.parseInt, so their
 * format decides whether the matching int fields get filled.
 */
package mars.nomad.com.marsinterface.DataModel.P25Sns;

import java.io.Serializable;

public class P25SnsCommentAddDataModel implements Serializable {
    private String userId;
    /**
     * postSeq, adpostSeq and parentSeq are Strings. Each must hold a decimal integer such as "42",
     * or setNewCommentData leaves the matching int field of the comment model unchanged.
     */
    private String postSeq;
    private String adpostSeq;
    /**
     * replySeq is the only int sequence here and defaults to 0 when never set. setNewCommentData
     * copies it without parsing.
     */
    private int replySeq;
    private String parentSeq;
    private String contents;
    private String image;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostSeq() {
        return postSeq;
    }

    public void setPostSeq(String postSeq) {
        this.postSeq = postSeq;
    }

    public int getReplySeq() {
        return replySeq;
    }

    public void setReplySeq(int replySeq) {
        this.replySeq = replySeq;
    }

    public String getParentSeq() {
        return parentSeq;
    }

    public void setParentSeq(String parentSeq) {
        this.parentSeq = parentSeq;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAdpostSeq() {
        return adpostSeq;
    }

    public void setAdpostSeq(String adpostSeq) {
        this.adpostSeq = adpostSeq;
    }

    @Override
    public String toString() {
        return "P25SnsCommentAddDataModel{" +
                "userId='" + userId + '\'' +
                ", postSeq='" + postSeq + '\'' +
                ", adpostSeq='" + adpostSeq + '\'' +
                ", replySeq=" + replySeq +
                ", parentSeq='" + parentSeq + '\'' +
                ", contents='" + contents + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
