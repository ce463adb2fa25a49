/*
 * Extends BaseResponseModel with two lists: KltOrderHistoryDataModel entries under list and
 * KltOrderCountDataModel entries under count. Although the name suggests a number, count is a
 * list, and neither list's size is checked against the other here.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltOrderCountDataModel;
import mars.nomad.com.marsinterface.DataModel.Klt.KltOrderHistoryDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltOrderHistoryResponseModel extends BaseResponseModel {

	private List<KltOrderHistoryDataModel> list;
	private List<KltOrderCountDataModel>	count;

	public List<KltOrderHistoryDataModel> getList() {
		return list;
	}

	public void setList(List<KltOrderHistoryDataModel> list) {
		this.list = list;
	}

	public List<KltOrderCountDataModel> getCount() {
		return count;
	}

	public void setCount(List<KltOrderCountDataModel> count) {
		this.count = count;
	}

	/**
	 * Both lists appear in the string form, list first.
	 */
	@Override
	public String toString() {
		return "KltOrderHistoryResponseModel{" +
				"list=" + list +
				", count=" + count +
				'}';
	}
}
