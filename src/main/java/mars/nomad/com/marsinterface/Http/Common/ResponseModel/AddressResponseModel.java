/*
 * Extends BaseResponseModel with one list of P19AddressDataModel entries, which is held by
 * reference and stays null until setList is called.
 */
package mars.nomad.com.marsinterface.Http.Common.ResponseModel;

import java.util.List;

import mars.nomad.com.marsinterface.DataModel.P3Join.P19AddressDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

public class AddressResponseModel extends BaseResponseModel {

    private List<P19AddressDataModel> list;

    public List<P19AddressDataModel> getList() {
        return list;
    }

    public void setList(List<P19AddressDataModel> list) {
        this.list = list;
    }

    /**
     * The string form shows only the list and leaves out any state inherited from
     * BaseResponseModel.
     */
    @Override
    public String toString() {
        return "DetailAddressResponseModel{" +
                "list=" + list +
                '}';
    }
}
