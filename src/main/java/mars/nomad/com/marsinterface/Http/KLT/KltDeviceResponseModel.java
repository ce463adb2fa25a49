/*
 * Extends BaseResponseModel and adds Serializable. It carries KltServerDevice entries under
 * lubeList and KltServerGroupDataModel entries under groupList. KltServerDevice is itself
 * Serializable.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltServerGroupDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltDeviceResponseModel extends BaseResponseModel implements Serializable {
	/**
	 * Devices and groups are held as two flat lists, and this class keeps no link between them.
	 * Any pairing has to come from the entries themselves, such as group_key on each device.
	 */
	private List<KltServerDevice> lubeList;
	private List<KltServerGroupDataModel> groupList;

	public List<KltServerDevice> getLubeList() {
		return lubeList;
	}

	public void setLubeList(List<KltServerDevice> lubeList) {
		this.lubeList = lubeList;
	}

	public List<KltServerGroupDataModel> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<KltServerGroupDataModel> groupList) {
		this.groupList = groupList;
	}

	@Override
	public String toString() {
		return "KltDeviceResponseModel{" +
				"lubeList=" + lubeList +
				", groupList=" + groupList +
				'}';
	}
}
