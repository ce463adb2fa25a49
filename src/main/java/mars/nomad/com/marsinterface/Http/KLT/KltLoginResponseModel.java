/*
 * Extends BaseResponseModel with user-related values: a name, a numeric type, a company sequence,
 * an auto-order value, a manager id, a ShareDataModel under cloud, a language string and useGraph.
 * Each has a plain getter and setter with no checks. The int fields read 0 when never set, and the
 * object fields read null.
 */
package mars.nomad.com.marsinterface.Http.KLT;

import mars.nomad.com.marsinterface.DataModel.Klt.ShareDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;

/******************************************************************************
 * LLT Web API Response Model
 ******************************************************************************/

public class KltLoginResponseModel extends BaseResponseModel {

    private String user_name;
    private int user_type;
    /**
     * Held as an int here, while KltServerDevice keeps company_seq as a String, so comparing the
     * two needs a conversion.
     */
    private int company_seq;
    private int auto_order;
	private String manager_id;
	/**
	 * Same ShareDataModel type that KltShareDetailResponseModel returns under data.
	 */
	private ShareDataModel cloud;
	private String language;
	/**
	 * Named in camel case, unlike the snake_case fields above. Like them, it reads 0 when never
	 * set.
	 */
	private int useGraph;

	public int getUseGraph() {
		return useGraph;
	}

	public void setUseGraph(int useGraph) {
		this.useGraph = useGraph;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public int getCompany_seq() {
		return company_seq;
	}

	public void setCompany_seq(int company_seq) {
		this.company_seq = company_seq;
	}

	public int getAuto_order() {
		return auto_order;
	}

	public void setAuto_order(int auto_order) {
		this.auto_order = auto_order;
	}

	public String getManager_id() {
		return manager_id;
	}

	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}

	public ShareDataModel getCloud() {
		return cloud;
	}

	public void setCloud(ShareDataModel cloud) {
		this.cloud = cloud;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public String toString() {
		return "KltLoginResponseModel{" +
				"user_name='" + user_name + '\'' +
				", user_type=" + user_type +
				", company_seq=" + company_seq +
				", auto_order=" + auto_order +
				", manager_id='" + manager_id + '\'' +
				", cloud=" + cloud +
				", language='" + language + '\'' +
				'}';
	}
}
