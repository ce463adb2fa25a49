/*
 * Holds one post as a flat Serializable bean: identifiers, text, tag, counters, coordinates,
 * dates, author and page fields, ad and company sequence fields, and summary fields about likes
 * and a reply. Every method except toString is a plain getter or setter, so no field is derived
 * from another and nothing keeps related fields consistent; whatever the caller sets is returned
 * unchanged. Two fields are reached through accessor names that differ from the field. user_name
 * is reached through both the Nick_name and User_name pairs, and recent_like_name through the
 * Other_like_name pair.
 */
package mars.nomad.com.marsinterface.DataModel.P25Sns;

import java.io.Serializable;

public class P25SnsDataModel implements Serializable {
    /**
     * int fields such as post_seq, post_type and page_seq default to 0 when never set, so a stored
     * 0 cannot be told apart from a missing value.
     */
    private int post_seq;
    private int post_type;
    private String user_id;
    private int page_seq;
    private String contents_detail;
    private String contents_plain;
    private String tag;
    /**
     * The count fields are plain ints with no bounds. Nothing here increments them or stops
     * negative values.
     */
    private int count_like;
    private int count_dislike;
    private int count_reply;
    private int count_report;
    private int count_view;
    /**
     * latitude and longitude are doubles that default to 0.0 and are not range-checked. distance
     * below is a separate int and is not computed from them.
     */
    private double latitude;
    private double longitude;
    /**
     * reg_date and mod_date are Strings with no parsing, so their format is whatever the setter
     * received.
     */
    private String reg_date;
    private String mod_date;
    /**
     * user_name backs two accessor pairs. setNick_name("abc") followed by getUser_name() returns
     * "abc", and the reverse also holds.
     */
    private String user_name;
    /**
     * is_like, is_unscript and is_page_manager are ints rather than booleans, so any int value is
     * stored and returned as given.
     */
    private int is_like;
    private int like_type;
    private int distance;
    private String page_name;
    /**
     * friend_like_name and friend_like_count are independent, so setting one does not update the
     * other. The same holds for the friend_reply pair.
     */
    private String friend_like_name;
    private int friend_like_count;

    private String friend_reply_name;
    private int friend_reply_count;
    /**
     * recent_like_name has no accessor carrying its own name. getOther_like_name and
     * setOther_like_name read and write it, and toString prints it as recent_like_name.
     */
    private String recent_like_name;
    /**
     * The reply_* fields describe one reply as flat values on the post. They are not linked to any
     * P25SnsCommentDataModel and change only through their own setters.
     */
    private String reply_user_name;
    private String reply_contents;
    private String reply_user_image;
    private String reply_user_id;
    private String user_image;
    private String reply_user_duty;
    private String user_duty;
    private int is_unscript;
    /**
     * adpost_seq, ad_seq and company_seq default to 0 like the other int ids.
     */
    private int adpost_seq;
    private int ad_seq;
    private int company_seq;
    private String url;
    private String sigungu;
    private String sido;
    private String contents_title;
    private String name;
    private int is_page_manager;

    /**
     * The accessors do not follow field order: those for the ad, company, url, sigungu and sido
     * fields come first.
     */
    public int getAdpost_seq() {
        return adpost_seq;
    }

    public void setAdpost_seq(int adpost_seq) {
        this.adpost_seq = adpost_seq;
    }

    public int getAd_seq() {
        return ad_seq;
    }

    public void setAd_seq(int ad_seq) {
        this.ad_seq = ad_seq;
    }

    public int getCompany_seq() {
        return company_seq;
    }

    public void setCompany_seq(int company_seq) {
        this.company_seq = company_seq;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSigungu() {
        return sigungu;
    }

    public void setSigungu(String sigungu) {
        this.sigungu = sigungu;
    }

    public String getSido() {
        return sido;
    }

    public void setSido(String sido) {
        this.sido = sido;
    }

    public int getPost_seq() {
        return post_seq;
    }

    public void setPost_seq(int post_seq) {
        this.post_seq = post_seq;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPage_seq() {
        return page_seq;
    }

    public void setPage_seq(int page_seq) {
        this.page_seq = page_seq;
    }

    public String getContents_detail() {
        return contents_detail;
    }

    public void setContents_detail(String contents_detail) {
        this.contents_detail = contents_detail;
    }

    public String getContents_plain() {
        return contents_plain;
    }

    public void setContents_plain(String contents_plain) {
        this.contents_plain = contents_plain;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public int getCount_reply() {
        return count_reply;
    }

    public void setCount_reply(int count_reply) {
        this.count_reply = count_reply;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getMod_date() {
        return mod_date;
    }

    public void setMod_date(String mod_date) {
        this.mod_date = mod_date;
    }

    /**
     * Returns user_name, the same value that getUser_name returns.
     */
    public String getNick_name() {
        return user_name;
    }

    /**
     * Overwrites user_name, so it also changes what getUser_name returns.
     */
    public void setNick_name(String user_name) {
        this.user_name = user_name;
    }

    public int getCount_report() {
        return count_report;
    }

    public void setCount_report(int count_report) {
        this.count_report = count_report;
    }

    public int getCount_view() {
        return count_view;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public int getLike_type() {
        return like_type;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Reads the same field as getNick_name, so the two getters always return the same value.
     */
    public String getUser_name() {
        return user_name;
    }

    /**
     * Writes the same field as setNick_name, so whichever of the two is called last decides the
     * stored name.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getFriend_like_name() {
        return friend_like_name;
    }

    public void setFriend_like_name(String friend_like_name) {
        this.friend_like_name = friend_like_name;
    }

    public int getFriend_like_count() {
        return friend_like_count;
    }

    public void setFriend_like_count(int friend_like_count) {
        this.friend_like_count = friend_like_count;
    }

    public String getFriend_reply_name() {
        return friend_reply_name;
    }

    public void setFriend_reply_name(String friend_reply_name) {
        this.friend_reply_name = friend_reply_name;
    }

    public int getFriend_reply_count() {
        return friend_reply_count;
    }

    public void setFriend_reply_count(int friend_reply_count) {
        this.friend_reply_count = friend_reply_count;
    }

    /**
     * Returns recent_like_name; there is no separate other_like_name field.
     */
    public String getOther_like_name() {
        return recent_like_name;
    }

    /**
     * The parameter is named other_like_name but is stored into recent_like_name.
     */
    public void setOther_like_name(String other_like_name) {
        this.recent_like_name = other_like_name;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public String getReply_contents() {
        return reply_contents;
    }

    public void setReply_contents(String reply_contents) {
        this.reply_contents = reply_contents;
    }

    public String getReply_user_image() {
        return reply_user_image;
    }

    public void setReply_user_image(String reply_user_image) {
        this.reply_user_image = reply_user_image;
    }

    public String getContents_title() {
        return contents_title;
    }

    public void setContents_title(String contents_title) {
        this.contents_title = contents_title;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_unscript() {
        return is_unscript;
    }

    public void setIs_unscript(int is_unscript) {
        this.is_unscript = is_unscript;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getUser_duty() {
        return user_duty;
    }

    public void setUser_duty(String user_duty) {
        this.user_duty = user_duty;
    }

    public String getReply_user_duty() {
        return reply_user_duty;
    }

    public void setReply_user_duty(String reply_user_duty) {
        this.reply_user_duty = reply_user_duty;
    }

    public int getIs_page_manager() {
        return is_page_manager;
    }

    public void setIs_page_manager(int is_page_manager) {
        this.is_page_manager = is_page_manager;
    }

    /**
     * Lists every field in declaration order, quoting String fields with single quotes so a null
     * shows as 'null', and printing numbers bare; a latitude of 37.5 prints as latitude=37.5. The
     * full contents_detail and contents_plain are included, so the result grows with the post
     * text.
     */
    @Override
    public String toString() {
        return "P25SnsDataModel{" +
                "post_seq=" + post_seq +
                ", post_type=" + post_type +
                ", user_id='" + user_id + '\'' +
                ", page_seq=" + page_seq +
                ", contents_detail='" + contents_detail + '\'' +
                ", contents_plain='" + contents_plain + '\'' +
                ", tag='" + tag + '\'' +
                ", count_like=" + count_like +
                ", count_dislike=" + count_dislike +
                ", count_reply=" + count_reply +
                ", count_report=" + count_report +
                ", count_view=" + count_view +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", reg_date='" + reg_date + '\'' +
                ", mod_date='" + mod_date + '\'' +
                ", user_name='" + user_name + '\'' +
                ", is_like=" + is_like +
                ", like_type=" + like_type +
                ", distance=" + distance +
                ", page_name='" + page_name + '\'' +
                ", friend_like_name='" + friend_like_name + '\'' +
                ", friend_like_count=" + friend_like_count +
                ", friend_reply_name='" + friend_reply_name + '\'' +
                ", friend_reply_count=" + friend_reply_count +
                ", recent_like_name='" + recent_like_name + '\'' +
                ", reply_user_name='" + reply_user_name + '\'' +
                ", reply_contents='" + reply_contents + '\'' +
                ", reply_user_image='" + reply_user_image + '\'' +
                ", reply_user_id='" + reply_user_id + '\'' +
                ", user_image='" + user_image + '\'' +
                ", reply_user_duty='" + reply_user_duty + '\'' +
                ", user_duty='" + user_duty + '\'' +
                ", is_unscript=" + is_unscript +
                ", adpost_seq=" + adpost_seq +
                ", ad_seq=" + ad_seq +
                ", company_seq=" + company_seq +
                ", url='" + url + '\'' +
                ", sigungu='" + sigungu + '\'' +
                ", sido='" + sido + '\'' +
                ", contents_title='" + contents_title + '\'' +
                ", name='" + name + '\'' +
                ", is_page_manager=" + is_page_manager +
                '}';
    }
}
