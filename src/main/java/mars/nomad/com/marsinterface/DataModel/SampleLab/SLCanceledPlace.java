/*
 * A LitePal-stored record of a canceled prize place, holding its prize sequence, a registration
 * time and its coordinates, and filled only through setters.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import org.litepal.crud.DataSupport;

/**
 * A place whose prize was canceled, kept once per prizeSeq.
 */
public class SLCanceledPlace extends DataSupport {

    private int prizeSeq;
    private long dbRegDate;
    private double lat;
    private double lon;

    public void setPrizeSeq(int prizeSeq) {
        this.prizeSeq = prizeSeq;
    }

    public void setDbRegDate(long dbRegDate) {
        this.dbRegDate = dbRegDate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
