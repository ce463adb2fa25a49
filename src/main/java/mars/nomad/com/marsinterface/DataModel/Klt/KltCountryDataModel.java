package mars.nomad.com.marsinterface.DataModel.Klt;

/**
 * One country of /api/country_list.
 */
public class KltCountryDataModel {

    private String name_en;

    public String getName_en() {
        return name_en;
    }

    @Override
    public String toString() {
        return "KltCountryDataModel{" +
                "name_en='" + name_en + '\'' +
                '}';
    }
}
