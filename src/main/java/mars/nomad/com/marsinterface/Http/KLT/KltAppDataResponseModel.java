/*
 * Extends BaseResponseModel with two independent lists: PopupDataModel entries under popup and
 * KltVersionDataModel entries under version. Either list can be null while the other is set.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.Klt.KltVersionDataModel;
import mars.nomad.com.marsinterface.DataModel.P0Common.PopupDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltAppDataResponseModel extends BaseResponseModel {

	/**
	 * Both fields start as null and are replaced as whole lists by their setters.
	 */
	private List<PopupDataModel>	popup;
	private List<KltVersionDataModel>	version;

	public List<PopupDataModel> getPopup() {
		return popup;
	}

	public void setPopup(List<PopupDataModel> popup) {
		this.popup = popup;
	}

	public List<KltVersionDataModel> getVersion() {
		return version;
	}

	public void setVersion(List<KltVersionDataModel> version) {
		this.version = version;
	}

	/**
	 * Prints version before popup, the reverse of the declaration order, and leaves out inherited
	 * state.
	 */
	@Override
	public String toString() {
		return "KltAppDataResponseModel{" +
				"version=" + version +
				", popup=" + popup +
				'}';
	}
}
