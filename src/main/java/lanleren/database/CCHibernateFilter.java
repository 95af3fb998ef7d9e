package lanleren.database;

import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.Filter;
import org.hibernate.Session;

/**
 * A Hibernate filter (declared on the entity with FilterDef and Filter) and its parameter
 * values, enabled on each session that reads the entity.
 */
public class CCHibernateFilter {

    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

    public CCHibernateFilter(String name) {
        this.name = name;
    }

    public CCHibernateFilter setParameter(String parameterName, Object value) {
        parameters.put(parameterName, value);
        return this;
    }

    public void enable(Session session) {
        Filter filter = session.enableFilter(name);
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            filter.setParameter(parameter.getKey(), parameter.getValue());
        }
    }
}
