/*
 * Extends BaseResponseModel with a list of KltGraphDataModel entries under graphList. The getter
 * returns the stored reference, so a caller's changes to that list show up in this object.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltGraphDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KLTGraphResponseModel extends BaseResponseModel {

	private List<KltGraphDataModel> graphList;

	public List<KltGraphDataModel> getGraphList() {
		return graphList;
	}

	public void setGraphList(List<KltGraphDataModel> graphList) {
		this.graphList = graphList;
	}

	/**
	 * Only graphList appears in the string form.
	 */
	@Override
	public String toString() {
		return "KLTGraphResponseModel{" +
				"graphList=" + graphList +
				'}';
	}
}
