/*
 * Carries a list of group data models in a final field, passed on without copying, so listeners
 * can refresh the group list.
 */
package mars.nomad.com.klt2017_2.p2_main.Event;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltGroupDataModel;

/**
 * 그룹 리스트 갱신 이벤트
 */

public class UpdateGroupListEvent {
    public final List<KltGroupDataModel> list;
    public UpdateGroupListEvent(List<KltGroupDataModel> list){
        this.list = list;
    }
}
