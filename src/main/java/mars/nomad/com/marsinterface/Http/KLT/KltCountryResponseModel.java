/*
 * Extends BaseResponseModel with a list of KltCountryDataModel entries under list, which is null
 * until setList is called and is returned by reference.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltCountryDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltCountryResponseModel extends BaseResponseModel {

	private List<KltCountryDataModel> list;

	public List<KltCountryDataModel> getList() {
		return list;
	}

	public void setList(List<KltCountryDataModel> list) {
		this.list = list;
	}

	/**
	 * The string form covers only the list, so status fields from the base class do not appear in
	 * it.
	 */
	@Override
	public String toString() {
		return "KltCountryResponseModel{" +
				"list=" + list +
				'}';
	}
}
