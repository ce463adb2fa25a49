/*
 * Extends BaseResponseModel with a list of P3JobDataModel entries, exposed through a getter and
 * setter that share one list reference.
 */
package mars.nomad.com.marsinterface.Http.Common.ResponseModel;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P3Join.P3JobDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

//API Response Model 부분

//간편 가입 정보 리스트
public class JobResponseModel extends BaseResponseModel {

    /**
     * Package-private rather than private, so classes in this package can read it directly as well
     * as through getList.
     */
    List<P3JobDataModel> list;

    public List<P3JobDataModel> getList() {
        return list;
    }

    public void setList(List<P3JobDataModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "JobResponseModel{" +
                "list=" + list +
                '}';
    }
}
