/*
 * Extends BaseResponseModel with a single ShareDataModel under data, the same type
 * KltLoginResponseModel keeps under cloud.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.DataModel.Klt.ShareDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltShareDetailResponseModel extends BaseResponseModel {

	/**
	 * Null until setData is called, and the getter returns the stored object itself rather than a
	 * copy.
	 */
	private ShareDataModel data;
	public ShareDataModel getData() {
		return data;
	}
	public void setData(ShareDataModel data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "KltShareDetailResponseModel{" +
				"data=" + data +
				'}';
	}
}
