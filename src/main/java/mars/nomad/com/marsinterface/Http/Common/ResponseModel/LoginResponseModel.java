/*
 * Extends BaseResponseModel with one P11Friend object under user, which is null until setUser is
 * called.
 */
package mars.nomad.com.marsinterface.Http.Common.ResponseModel;

import mars.nomad.com.marsinterface.DataModel.P11Friend.P11Friend;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

//API Response Model 부분

public class LoginResponseModel extends BaseResponseModel {

    private P11Friend user;

    public P11Friend getUser() {
        return user;
    }

    public void setUser(P11Friend user) {
        this.user = user;
    }

    /**
     * Unlike its sibling models, this string form also prints the inherited result and message
     * fields, so BaseResponseModel must expose them to subclasses in other packages.
     */
    @Override
    public String toString() {
        return "LoginResponseModel{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", user=" + user +
                '}';
    }
}
