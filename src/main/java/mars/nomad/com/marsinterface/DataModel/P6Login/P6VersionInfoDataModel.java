/*
 * Holds one app version record from the login notice as a Serializable bean: a sequence number, OS
 * type, an int is_require, a display version, a user id and a registration date, with accessors
 * only.
 */
package mars.nomad.com.marsinterface.DataModel.P6Login;

import java.io.Serializable;

public class P6VersionInfoDataModel implements Serializable {

    /**
     * Package-private fields let same-package code bypass the setters; ints read 0 and Strings
     * read null until assigned.
     */
    int version_seq;
    String os_type;
    /**
     * is_require is an int, so values other than 0 and 1 are stored as given.
     */
    int is_require;
    String show_version;
    String user_id;
    String  reg_date;

    public int getVersion_seq() {
        return version_seq;
    }

    public void setVersion_seq(int version_seq) {
        this.version_seq = version_seq;
    }

    public String getOs_type() {
        return os_type;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public int getIs_require() {
        return is_require;
    }

    public void setIs_require(int is_require) {
        this.is_require = is_require;
    }

    public String getShow_version() {
        return show_version;
    }

    public void setShow_version(String show_version) {
        this.show_version = show_version;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    /**
     * A fresh instance prints version_seq=0, is_require=0 and os_type='null'.
     */
    @Override
    public String toString() {
        return "P6VersionInfoDataModel{" +
                "version_seq=" + version_seq +
                ", os_type='" + os_type + '\'' +
                ", is_require=" + is_require +
                ", show_version='" + show_version + '\'' +
                ", user_id='" + user_id + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
