package lanleren.common;

/**
 * A column whose view the caller computes from each item.
 */
public abstract class CCCustomField extends CCField {

    public CCCustomField(String fieldName) {
        super(fieldName);
    }

    public abstract Object getCustomView(Object item);

    @Override
    public String getValue4View(Object object) {
        return CCFormat.getString4View(getCustomView(object));
    }
}
