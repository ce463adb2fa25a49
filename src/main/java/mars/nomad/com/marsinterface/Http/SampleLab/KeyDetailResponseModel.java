/*
 * Reply model for getKeyDetail, wrapping a single SLKeyDetailDataModel in data.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLKeyDetailDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class KeyDetailResponseModel extends BaseResponseModel {
    private SLKeyDetailDataModel data;

    public SLKeyDetailDataModel getData() {
        return data;
    }

    public void setData(SLKeyDetailDataModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "KeyDetailResponseModel{" +
                "data=" + data +
                '}';
    }
}
