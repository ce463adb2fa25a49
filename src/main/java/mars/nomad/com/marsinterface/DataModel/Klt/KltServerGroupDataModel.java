package mars.nomad.com.marsinterface.DataModel.Klt;

import java.io.Serializable;

/**
 * A device group as the server lists it. group_seq is the local groupKey.
 */
public class KltServerGroupDataModel implements Serializable {

    private int group_seq;
    private String user_id;
    private String group_name;
    private String password;

    public int getGroup_seq() {
        return group_seq;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "KltServerGroupDataModel{" +
                "group_seq=" + group_seq +
                ", user_id='" + user_id + '\'' +
                ", group_name='" + group_name + '\'' +
                '}';
    }
}
