/*
 * Reply model shared by getMarkerList and getMarkerKeyList: list holds the SLPlaceDataModel places
 * in the reply, and eventItem holds one additional place alongside them.
 */
package mars.nomad.com.marsinterface.Http.SampleLab;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.SampleLab.SLPlaceDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class MarkerListResponseModel extends BaseResponseModel {
    private List<SLPlaceDataModel> list;

    public List<SLPlaceDataModel> getList() {
        return list;
    }

    public void setList(List<SLPlaceDataModel> list) {
        this.list = list;
    }

    public SLPlaceDataModel getEventItem() {
        return eventItem;
    }

    public void setEventItem(SLPlaceDataModel eventItem) {
        this.eventItem = eventItem;
    }

    /**
     * eventItem is public, so code can read or write it directly as well as through its accessors;
     * both routes reach the same field.
     */
    public SLPlaceDataModel eventItem;

    @Override
    public String toString() {
        return "MarkerListResponseModel{" +
                "list=" + list +
                ", eventItem=" + eventItem +
                '}';
    }
}
