/*
 * Extends BaseResponseModel with a single P9Profile under userInfo, returned by reference from
 * getUserInfo and null until set.
 */
package mars.nomad.com.marsinterface.Http.Common.ResponseModel;

import mars.nomad.com.marsinterface.DataModel.P9Profile.P9Profile;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

//API Response Model 부분

public class UserProfileResponseModel extends BaseResponseModel {

    private P9Profile userInfo;

    public P9Profile getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(P9Profile userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Prints only userInfo and leaves the inherited status fields out of the string form.
     */
    @Override
    public String toString() {
        return "UserProfileResponseModel{" +
                "userInfo=" + userInfo +
                '}';
    }
}
