/*
 * Holds one user's account values as a LitePal table row: the id, password, name, user type,
 * company code and a few settings, each kept in its own private field. Because the class extends
 * DataSupport, the save and query calls it inherits from LitePal read and write these fields as
 * columns. The getters and setters only copy values in and out with no checks, so null strings and
 * any int value pass through unchanged.
 */
package mars.nomad.com.marsinterface.DataModel.P0Common;

import org.litepal.crud.DataSupport;

/**
 * Needs no constructor of its own: the implicit public no-argument constructor creates an empty
 * row whose ints start at 0 and whose strings start as null.
 */
public class MyDbModel extends DataSupport {

    private String userId; //사용자 아이디
    private String userPw; //사용자 패스워드
    private String userName;   //사용자 이름
    private int userType;  //사용자 회원 유형
    private int companyCode; //사용자 회사코드
    private int auto_order;
    private String manager_id;
    private String mode;
    /**
     * Kept as an int rather than a boolean, so the setter stores any value it is given, not only 0
     * or 1.
     */
    private int useGraph;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPw() {
        return userPw;
    }

    public void setUserPw(String userPw) {
        this.userPw = userPw;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
    public int getUseGraph() {
        return useGraph;
    }

    public void setUseGraph(int useGraph) {
        this.useGraph = useGraph;
    }


    /**
     * Prints only the fields up to manager_id, so mode and useGraph never appear in the returned
     * text.
     */
    @Override
    public String toString() {
        return "MyDbModel{" +
                "userId='" + userId + '\'' +
                ", userPw='" + userPw + '\'' +
                ", userName='" + userName + '\'' +
                ", userType=" + userType +
                ", companyCode=" + companyCode +
                ", auto_order=" + auto_order +
                ", manager_id='" + manager_id + '\'' +
                '}';
    }

}
