/*
 * An empty model with no fields or logic, built by the detail presenter's constructor.
 */
package mars.nomad.com.klt2017_2.p3_klt_detail.mvp;

public class KltDetailModel {
    public KltDetailModel() {
    }
}
