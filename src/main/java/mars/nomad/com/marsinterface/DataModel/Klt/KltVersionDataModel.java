package mars.nomad.com.marsinterface.DataModel.Klt;

import org.litepal.crud.DataSupport;

/**
 * One app version entry of /api/appdata. version_type names the platform ("android"); is_require
 * is 1 for a forced update.
 */
public class KltVersionDataModel extends DataSupport {

    private String version_type;
    private String version_name;
    private int is_require;

    public String getVersion_type() {
        return version_type;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getIs_require() {
        return is_require;
    }

    @Override
    public String toString() {
        return "KltVersionDataModel{" +
                "version_type='" + version_type + '\'' +
                ", version_name='" + version_name + '\'' +
                ", is_require=" + is_require +
                '}';
    }
}
