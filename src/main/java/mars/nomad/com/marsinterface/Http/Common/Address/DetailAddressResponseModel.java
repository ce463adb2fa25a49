/*
 * Serializable wrapper whose only content is one AddressResult under results, so both the common
 * block and the juso list sit one level further down inside it.
 */
package mars.nomad.com.marsinterface.Http.Common.Address;

import java.io.Serializable;

public class DetailAddressResponseModel implements Serializable {

    private AddressResult results;

    public AddressResult getResults() {
        return results;
    }

    public void setResults(AddressResult results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "DetailAddressResponseModel{" +
                "results=" + results +
                '}';
    }
}
