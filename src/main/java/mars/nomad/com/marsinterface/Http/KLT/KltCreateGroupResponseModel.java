package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model: the server sequence of the created or changed group
 ******************************************************************************/

public class KltCreateGroupResponseModel extends BaseResponseModel {

	private int groupSeq;

	public int getGroupSeq() {
		return groupSeq;
	}
}
