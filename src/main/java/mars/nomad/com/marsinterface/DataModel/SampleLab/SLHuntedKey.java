/*
 * Keeps one key entry as a LitePal-backed Serializable row with a single int prizeSeq, which is 0
 * until set; toString prints it as SLHuntedKey{prizeSeq=N}.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

// 캐럿 아이템 키 정보
public class SLHuntedKey extends DataSupport implements Serializable {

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
