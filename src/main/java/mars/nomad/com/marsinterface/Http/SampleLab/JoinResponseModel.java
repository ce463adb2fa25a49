/*
 * Reply model adding a package-private socialPw string to the base response.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class JoinResponseModel extends BaseResponseModel {
    String socialPw;

    public String getSocialPw() {
        return socialPw;
    }

    public void setSocialPw(String socialPw) {
        this.socialPw = socialPw;
    }

    @Override
    public String toString() {
        return "JoinResponseModel{" +
                "socialPw='" + socialPw + '\'' +
                '}';
    }
}
