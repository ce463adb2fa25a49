package mars.nomad.com.marsinterface.DataModel.Klt;

import org.litepal.crud.DataSupport;

/**
 * The id of the last successful login, shown again on the login screen.
 */
public class KltLoginIdDataModel extends DataSupport {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
