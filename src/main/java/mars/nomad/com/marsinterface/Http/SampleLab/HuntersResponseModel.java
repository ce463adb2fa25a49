/*
 * Reply model for getHunterList, holding one page of SLHunterDataModel entries in list.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLHunterDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class HuntersResponseModel extends BaseResponseModel {
    /**
     * Stays null until assigned, so readers cannot count on an empty list.
     */
    private List<SLHunterDataModel> list;

    public List<SLHunterDataModel> getList() {
        return list;
    }

    public void setList(List<SLHunterDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HuntersResponseModel{" +
                "list=" + list +
                '}';
    }
}
