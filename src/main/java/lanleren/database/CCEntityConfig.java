package lanleren.database;

/**
 * Property names that the library reads on every entity.
 */
public class CCEntityConfig {

    public static final String FIELD_ID = "id";
    public static final String FIELD_SELECTED = "selected";
}
