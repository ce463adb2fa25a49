package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltChangePasswordResponseModel extends BaseResponseModel {

}
