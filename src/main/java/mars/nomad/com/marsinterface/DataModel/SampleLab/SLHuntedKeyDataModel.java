/*
 * Holds one key entry's prizeSeq as a LitePal-backed Serializable row, matching SLHuntedKey field
 * for field; the int starts at 0 and any value is stored as given.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

// 캐럿 아이템 키 정보
public class SLHuntedKeyDataModel extends DataSupport implements Serializable {

    private int prizeSeq;

    public int getPrizeSeq() {
        return prizeSeq;
    }

    public void setPrizeSeq(int prizeSeq) {
        this.prizeSeq = prizeSeq;
    }

    @Override
    public String toString() {
        return "SLHuntedKey{" +
                "prizeSeq=" + prizeSeq +
                '}';
    }

}
