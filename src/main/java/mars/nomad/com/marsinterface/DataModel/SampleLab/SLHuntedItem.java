/*
 * Records one used item as a LitePal-backed Serializable row holding a single int prizeSeq, which
 * is 0 until set; toString prints it as SLHuntedItem{prizeSeq=N}.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

//캐럿 아이템 사용 정보
public class SLHuntedItem extends DataSupport implements Serializable {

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
