package mars.nomad.com.marsinterface.Http.Alarm.ResponseModel;

import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/**
 * Response of WebEndPointAlarm; the app reads none of its own fields.
 */
public class AlarmCountResponseModel extends BaseResponseModel {
}
