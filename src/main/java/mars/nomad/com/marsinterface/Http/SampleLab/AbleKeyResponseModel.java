/*
 * Reply model for getAbleKeyCount in WebEndPointSampleLab, adding an int ableKey to the base
 * response.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class AbleKeyResponseModel extends BaseResponseModel {
    private int ableKey;

    public int getAbleKey() {
        return ableKey;
    }

    public void setAbleKey(int ableKey) {
        this.ableKey = ableKey;
    }

    /**
     * Prints only ableKey; inherited base fields are left out because super.toString() is not
     * called.
     */
    @Override
    public String toString() {
        return "AbleKeyResponseModel{" +
                "ableKey=" + ableKey +
                '}';
    }
}
