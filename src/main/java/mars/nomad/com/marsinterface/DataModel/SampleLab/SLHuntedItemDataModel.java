/*
 * Keeps one used item's prizeSeq int as a LitePal-backed Serializable row, field for field like
 * SLHuntedItem; the value starts at 0 and the setter accepts any int.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

//캐럿 아이템 사용 정보
public class SLHuntedItemDataModel extends DataSupport implements Serializable {

    private int prizeSeq; // 아이템 구입 Seq

    public int getPrizeSeq() {
        return prizeSeq;
    }

    public void setPrizeSeq(int prizeSeq) {
        this.prizeSeq = prizeSeq;
    }

    @Override
    public String toString() {
        return "SLHuntedItem{" +
                "prizeSeq=" + prizeSeq +
                '}';
    }

}
