package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model: the next inspection date (yyyy-MM-dd, empty when no alarm is set)
 ******************************************************************************/

public class KltSetIntervalResponseModel extends BaseResponseModel {

	private String alarmDate;

	public String getAlarmDate() {
		return alarmDate;
	}
}
