/*
 * Reply model for getKeyList, holding one requested page of SLKeyDataModel entries.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLKeyDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class KeyListResponseModel extends BaseResponseModel {
    /**
     * Stays null until assigned.
     */
    private List<SLKeyDataModel> list;

    public List<SLKeyDataModel> getList() {
        return list;
    }

    public void setList(List<SLKeyDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "KeyListResponseModel{" +
                "list=" + list +
                '}';
    }
}
