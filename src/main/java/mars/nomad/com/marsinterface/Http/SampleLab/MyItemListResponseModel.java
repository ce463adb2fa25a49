/*
 * Reply model for getMyItemList, holding one page of SLItemDataModel entries for the requested
 * listType.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLItemDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class MyItemListResponseModel extends BaseResponseModel {
    private List<SLItemDataModel> list;

    public List<SLItemDataModel> getList() {
        return list;
    }

    public void setList(List<SLItemDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MyItemListResponseModel{" +
                "list=" + list +
                '}';
    }
}
