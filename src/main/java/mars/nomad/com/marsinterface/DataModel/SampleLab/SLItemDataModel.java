/*
 * Carries one advertised prize item. It holds ids, image references with their pixel sizes,
 * product and delivery text, an open, close and expiry date, the owning company, and barcode
 * fields with a status and a retry counter. It is a plain Serializable bean, not a LitePal model,
 * so it is not stored through DataSupport. Every field has a get and set pair, and nothing is
 * validated or derived.
 */
package mars.nomad.com.marsinterface.DataModel.SampleLab;

import java.io.Serializable;

/**
 * Java computes the serial version from the class's fields and non-private methods, so changing
 * either makes bytes serialized under the old shape fail to deserialize.
 */
public class SLItemDataModel implements Serializable {

    /**
     * Numeric ids and counters are ints that default to 0, so an item that was never filled
     * reports adv_seq 0 rather than null.
     */
    private int adv_seq;                            //광고 고유번호
    private String adv_name;                        //광고명
    private int adv_type;                           //광고타입
    private String adv_img_thumb; 		            //썸네일이미지

    private String adv_img_logo; 		            //로고이미지
    /**
     * rd_status is a String while pu_status below is an int, so the two statuses cannot be
     * compared or switched on in the same way.
     */
    private String rd_status; 		                //리덤프로그램 상태
    /**
     * Width and height are stored apart from the image string and never derived from it; unset
     * they are 0, and as ints 540/1080 divides to 0, so cast to double first to get the 0.5 ratio
     * and guard against a zero width.
     */
    private int adv_img_detail_w; 		            //디테일이미지 width
    private int adv_img_detail_h; 		            //디테일이미지 height

    /**
     * adv_key_cnt is a plain int, and its setter accepts negatives.
     */
    private int adv_key_cnt;                        //사용할 키값
    private String adv_img_detail; 		            //상세이미지
    private String adv_img_scratch; 		        //긁기이미지
    private String adv_img_success; 		        //결과이미지
    private int adv_img_success_w; 		            //결과이미지 width
    private int adv_img_success_h; 		            //결과이미지 height

    /**
     * Product, order, exchange, detail and delivery-fee values are all Strings, so arithmetic on
     * the fee needs parsing first.
     */
    private String adv_product_type; 		        //제품종류
    private String adv_order_number;                //제품주문번호
    private String adv_exchange; 		            //교환권 사용방법
    private String adv_detail_info;                 //제품상세정보
    private String adv_delivery_fee;                //배송비
    /**
     * The open, close and expiry dates are unparsed Strings, so ordering them as text only works
     * if every value uses the same zero-padded format.
     */
    private String adv_open_date; 		            //시작날짜
    private String adv_close_date; 		            //종료날짜

    private int p_seq;
    private String c_img_logo;
    private String company_name;                    //광고회사이름
    private String adv_expiry_date;                 //만정일자

    /**
     * adv_img_barcode and b_img are independent Strings, and setting one never touches the other.
     */
    private String adv_img_barcode;
    private String b_code;                          //바코드
    private String b_img;                           //바코드이미지
    /**
     * pu_status and pu_retry_cnt have no bounds, and nothing here increments the retry count, so
     * callers set it themselves, for example setPu_retry_cnt(getPu_retry_cnt() + 1) to move from 2
     * to 3.
     */
    private int pu_status;                          //바코드 상태
    private int pu_retry_cnt;                       //바코드 등록 재시도 회수

    /**
     * Accessors are plain field reads and writes, grouped out of declaration order; none copies,
     * trims or checks a value, so null Strings pass straight through.
     */
    public String getAdv_img_logo() {
        return adv_img_logo;
    }

    public void setAdv_img_logo(String adv_img_logo) {
        this.adv_img_logo = adv_img_logo;
    }

    public String getRd_status() {
        return rd_status;
    }

    public void setRd_status(String rd_status) {
        this.rd_status = rd_status;
    }

    public int getAdv_img_detail_w() {
        return adv_img_detail_w;
    }

    public void setAdv_img_detail_w(int adv_img_detail_w) {
        this.adv_img_detail_w = adv_img_detail_w;
    }

    public int getAdv_img_detail_h() {
        return adv_img_detail_h;
    }

    public void setAdv_img_detail_h(int adv_img_detail_h) {
        this.adv_img_detail_h = adv_img_detail_h;
    }

    public int getAdv_img_success_w() {
        return adv_img_success_w;
    }

    public void setAdv_img_success_w(int adv_img_success_w) {
        this.adv_img_success_w = adv_img_success_w;
    }

    public int getAdv_img_success_h() {
        return adv_img_success_h;
    }

    public void setAdv_img_success_h(int adv_img_success_h) {
        this.adv_img_success_h = adv_img_success_h;
    }

    public int getPu_status() {
        return pu_status;
    }

    public void setPu_status(int pu_status) {
        this.pu_status = pu_status;
    }

    public int getPu_retry_cnt() {
        return pu_retry_cnt;
    }

    public void setPu_retry_cnt(int pu_retry_cnt) {
        this.pu_retry_cnt = pu_retry_cnt;
    }

    public int getAdv_seq() { return adv_seq; }

    public void setAdv_seq(int adv_seq) { this.adv_seq = adv_seq; }

    public String getAdv_name() { return adv_name;  }

    public void setAdv_name(String adv_name) { this.adv_name = adv_name; }

    public int getAdv_type() {  return adv_type; }

    public void setAdv_type(int adv_type) { this.adv_type = adv_type; }

    public String getAdv_img_thumb() { return adv_img_thumb; }

    public void setAdv_img_thumb(String adv_img_thumb) { this.adv_img_thumb = adv_img_thumb; }

    public int getAdv_key_cnt() {
        return adv_key_cnt;
    }

    public void setAdv_key_cnt(int adv_key_cnt) {
        this.adv_key_cnt = adv_key_cnt;
    }

    public String getAdv_img_detail() { return adv_img_detail;  }

    public void setAdv_img_detail(String adv_img_detail) { this.adv_img_detail = adv_img_detail; }

    public String getAdv_img_scratch() { return adv_img_scratch; }

    public void setAdv_img_scratch(String adv_img_scratch) { this.adv_img_scratch = adv_img_scratch; }

    public String getAdv_img_success() { return adv_img_success; }

    public void setAdv_img_success(String adv_img_success) { this.adv_img_success = adv_img_success; }

    public String getAdv_product_type() { return adv_product_type; }

    public void setAdv_product_type(String adv_product_type) { this.adv_product_type = adv_product_type; }

    public String getAdv_order_number() { return adv_order_number; }

    public void setAdv_order_number(String adv_order_number) { this.adv_order_number = adv_order_number; }

    public String getAdv_exchange() { return adv_exchange; }

    public void setAdv_exchange(String adv_exchange) { this.adv_exchange = adv_exchange; }

    public String getAdv_detail_info() { return adv_detail_info; }

    public void setAdv_detail_info(String adv_detail_info) { this.adv_detail_info = adv_detail_info; }

    public String getAdv_delivery_fee() { return adv_delivery_fee; }

    public void setAdv_delivery_fee(String adv_delivery_fee) { this.adv_delivery_fee = adv_delivery_fee; }

    public String getAdv_open_date() { return adv_open_date; }

    public void setAdv_open_date(String adv_open_date) { this.adv_open_date = adv_open_date; }

    public String getAdv_close_date() { return adv_close_date; }

    public void setAdv_close_date(String adv_close_date) { this.adv_close_date = adv_close_date; }

    public int getP_seq() { return p_seq; }

    public void setP_seq(int p_seq) { this.p_seq = p_seq; }

    public String getC_img_logo() { return c_img_logo; }

    public void setC_img_logo(String c_img_logo) { this.c_img_logo = c_img_logo; }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) { this.company_name = company_name; }

    /**
     * This getter sits apart from its setter further down, but the pair reads and writes the same
     * adv_expiry_date field.
     */
    public String getAdv_expiry_date() {
        return adv_expiry_date;
    }

    public String getB_code() {
        return b_code;
    }

    public void setB_code(String b_code) {
        this.b_code = b_code;
    }

    public String getB_img() {
        return b_img;
    }

    public void setB_img(String b_img) {
        this.b_img = b_img;
    }

    public void setAdv_expiry_date(String adv_expiry_date) { this.adv_expiry_date = adv_expiry_date;    }

    public String getAdv_img_barcode() {
        return adv_img_barcode;
    }

    public void setAdv_img_barcode(String adv_img_barcode) {
        this.adv_img_barcode = adv_img_barcode;
    }

    /**
     * Concatenation turns an unset String into 'null' inside quotes, so a fresh instance prints
     * adv_name='null' and adv_seq=0; the output lists fields starting with pu_status, not in
     * declaration order.
     */
    @Override
    public String toString() {
        return "SLItemDataModel{" +
                "pu_status=" + pu_status +
                ", pu_retry_cnt=" + pu_retry_cnt +
                ", adv_seq=" + adv_seq +
                ", adv_name='" + adv_name + '\'' +
                ", adv_type=" + adv_type +
                ", adv_img_thumb='" + adv_img_thumb + '\'' +
                ", adv_key_cnt=" + adv_key_cnt +
                ", adv_img_detail='" + adv_img_detail + '\'' +
                ", adv_img_scratch='" + adv_img_scratch + '\'' +
                ", adv_img_success='" + adv_img_success + '\'' +
                ", adv_img_success_w=" + adv_img_success_w +
                ", adv_img_success_h=" + adv_img_success_h +
                ", adv_product_type='" + adv_product_type + '\'' +
                ", adv_order_number='" + adv_order_number + '\'' +
                ", adv_exchange='" + adv_exchange + '\'' +
                ", adv_detail_info='" + adv_detail_info + '\'' +
                ", adv_delivery_fee='" + adv_delivery_fee + '\'' +
                ", adv_open_date='" + adv_open_date + '\'' +
                ", adv_close_date='" + adv_close_date + '\'' +
                ", p_seq=" + p_seq +
                ", c_img_logo='" + c_img_logo + '\'' +
                ", company_name='" + company_name + '\'' +
                ", adv_expiry_date='" + adv_expiry_date + '\'' +
                ", adv_img_barcode='" + adv_img_barcode + '\'' +
                ", b_code='" + b_code + '\'' +
                ", b_img='" + b_img + '\'' +
                ", rd_status='" + rd_status + '\'' +
                ", adv_img_detail_w=" + adv_img_detail_w +
                ", adv_img_detail_h=" + adv_img_detail_h +
                '}';
    }
}
