/*
 * Extends BaseResponseModel with a list of IgnoreDataModel entries and a separate integer,
 * sucCount. Nothing in this class ties the count to the size of the list.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.IgnoreDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltCheckDeviceIgnoreResponseModel extends BaseResponseModel {

	private List<IgnoreDataModel> ignoreList;
	/**
	 * Primitive, so it reads 0 when never set, which cannot be told apart from a real count of
	 * zero.
	 */
	private int sucCount;

	public List<IgnoreDataModel> getIgnoreList() {
		return ignoreList;
	}

	public void setIgnoreList(List<IgnoreDataModel> ignoreList) {
		this.ignoreList = ignoreList;
	}

	public int getSucCount() {
		return sucCount;
	}

	public void setSucCount(int sucCount) {
		this.sucCount = sucCount;
	}

	@Override
	public String toString() {
		return "KltCheckDeviceIgnoreResponseModel{" +
				"ignoreList=" + ignoreList +
				", sucCount=" + sucCount +
				'}';
	}
}
