package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model: the password reset code sent to the user
 ******************************************************************************/

public class KltSendCodeResponseModel extends BaseResponseModel {

	private String auth;

	public String getAuth() {
		return auth;
	}
}
