package mars.nomad.com.marsinterface.Http;

/**
 * Common part of every KLT web API answer: result tells success from failure, and message carries
 * the server's text (on failure an error key such as "company_reg_err_07", whose last two
 * characters are the error code).
 */
public class BaseResponseModel {

    protected boolean result;
    protected String message;

    public String getMessage() {
        return message;
    }
}
