/*
 * Holds one friend entry that LitePal stores as a table row (it extends DataSupport) and that Java
 * serialization can also write out. Besides the profile fields, it carries three list-state flags:
 * selected, isNewFriend and lastOfList. The relation state lives in buddy_type, where isBlocked
 * tests for 3 and isHidden tests for 4. Several accessor pairs reach the same field: getUserId and
 * getUser_id both read user_id, and setB_buddy_type, setBuddy_type and setFavoriteByType all
 * assign buddy_type. The copy constructor and updateData each copy a different subset of the
 * fields.
 */
package mars.nomad.com.marsinterface.DataModel.P11Friend;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class P11Friend extends DataSupport implements Serializable {
    private String user_id;
    private int buddy_type;
    private long regDate;
    private String user_name;
    private String birthday;
    private int gender;
    private String phone_number;
    private String grade;
    /**
     * Public, so code can read or change it directly as well as through isFavorite and
     * setFavorite. No method here ties it to buddy_type.
     */
    public boolean isFavorite;
    private String country_code;
    private String status_msg;

    private int matching_type;

    private String email;
    private String first_name;
    private String last_name;
    private int auth_state;
    private String sido;
    private String gugun;
    private String dong;
    private String job;
    private int key_cnt;

    private boolean selected = false; // 선택상태인지

    private boolean isNewFriend = false;
    private boolean lastOfList = false;

    /**
     * Declared explicitly because declaring the copy constructor removes the implicit no-argument
     * constructor that new P11Friend() relies on.
     */
    public P11Friend() {

    }
    //copy
    public P11Friend(P11Friend friend) {
        // Copies the fields one by one and shares the same String objects. Email, first and last
        // name, auth_state, sido, gugun, dong, job, key_cnt, grade and anything held by
        // DataSupport are not copied, so they keep their defaults of null, 0 or false.
        this.user_id = friend.user_id;
        this.buddy_type = friend.buddy_type;
        this.regDate = friend.regDate;
        this.user_name = friend.user_name;
        this.birthday = friend.birthday;
        this.gender = friend.gender;
        this.phone_number = friend.phone_number;
        this.isFavorite = friend.isFavorite;
        this.country_code = friend.country_code;
        this.status_msg = friend.status_msg;
        this.matching_type = friend.matching_type;
        this.selected = friend.selected;
        this.isNewFriend = friend.isNewFriend;
        this.lastOfList = friend.lastOfList;
    }

    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String country_code) { this.country_code = country_code; }

    /**
     * Overwrites this object in place with item's id, birthday, name, gender, buddy type, phone
     * number, favorite flag and status message. regDate, country_code, matching_type, the
     * remaining profile fields and the three list-state flags keep this object's own values.
     */
    public void updateData(P11Friend item){
        this.setUserId(item.getUserId());
        this.setBirthday(item.getBirthday());
        this.setUser_name(item.getUser_name());
        this.setGender(item.getGender());
        this.setB_buddy_type(item.getB_buddy_type());
        this.setPhone_number(item.getPhone_number());
        this.setFavorite(item.isFavorite());
        this.setStatus_msg(item.getStatus_msg());
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public int getB_buddy_type() {
        return buddy_type;
    }

    public void setB_buddy_type(int buddy_type) {
        this.buddy_type = buddy_type;
    }


    /**
     * Assigns buddy_type only, exactly as setBuddy_type does, and leaves isFavorite unchanged.
     */
    public void setFavoriteByType(int buddy_type){
        this.buddy_type = buddy_type;
    }

    public long getRegDate() {
        return regDate;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Checks for the value 4. Together with isBlocked, this gives buddy_type 3 → blocked only, 4 →
     * hidden only, and any other value → neither.
     */
    public boolean isHidden() {
        return buddy_type == 4;
    }

    public boolean isBlocked() {
        return buddy_type == 3;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isNewFriend() {
        return isNewFriend;
    }

    public void setNewFriend(boolean newFriend) {
        isNewFriend = newFriend;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public boolean isLastOfList() {
        return lastOfList;
    }

    public void setLastOfList(boolean lastOfList) {
        this.lastOfList = lastOfList;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBuddy_type() {
        return buddy_type;
    }

    public void setBuddy_type(int buddy_type) {
        this.buddy_type = buddy_type;
    }

    public int getMatching_type() {
        return matching_type;
    }

    public void setMatching_type(int matching_type) {
        this.matching_type = matching_type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public int getAuth_state() {
        return auth_state;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public String getSido() {
        return sido;
    }

    public void setSido(String sido) {
        this.sido = sido;
    }

    public String getGugun() {
        return gugun;
    }

    public void setGugun(String gugun) {
        this.gugun = gugun;
    }

    public String getDong() {
        return dong;
    }

    public void setDong(String dong) {
        this.dong = dong;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getKey_cnt() {
        return key_cnt;
    }

    public void setKey_cnt(int key_cnt) {
        this.key_cnt = key_cnt;
    }


    /**
     * Prints every field except grade, including the three list-state flags.
     */
    @Override
    public String toString() {
        return "P11Friend{" +
                "user_id='" + user_id + '\'' +
                ", buddy_type=" + buddy_type +
                ", regDate=" + regDate +
                ", user_name='" + user_name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", phone_number='" + phone_number + '\'' +
                ", isFavorite=" + isFavorite +
                ", country_code='" + country_code + '\'' +
                ", status_msg='" + status_msg + '\'' +
                ", matching_type=" + matching_type +
                ", email='" + email + '\'' +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", auth_state=" + auth_state +
                ", sido='" + sido + '\'' +
                ", gugun='" + gugun + '\'' +
                ", dong='" + dong + '\'' +
                ", job='" + job + '\'' +
                ", key_cnt=" + key_cnt +
                ", selected=" + selected +
                ", isNewFriend=" + isNewFriend +
                ", lastOfList=" + lastOfList +
                '}';
    }
}
