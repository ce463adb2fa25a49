/*
 * Holds one name string. The get/setNick_name accessors read and write the user_name field, and
 * toString prints that field under the nick_name label.
 */
package mars.nomad.com.marsinterface.DataModel.P25Sns;

public class P25NickName {

    private String user_name;

    public String getNick_name() {
        return user_name;
    }

    public void setNick_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "P25NickName{" +
                "nick_name='" + user_name + '\'' +
                '}';
    }
}
