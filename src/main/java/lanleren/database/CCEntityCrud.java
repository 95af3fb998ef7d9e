/*
 * Builds HQL from the state set on an instance and runs it through CCEntityBo.INSTANCE.execute,
 * which is handed a function of the Session. The count and both list reads share the
 * from-and-where text of _getHqlFrom, so a count matches the rows a list would return. _newQuery
 * enables the filters and binds the keyword on each session before a read. The keyword, where,
 * order, filter and paging values must be set before count or a list is read. The writes catch
 * RuntimeException, log it and return false or -1 instead of throwing.
 */
package lanleren.database;

import lanleren.common.CCClass;
import lanleren.common.CCField;
import lanleren.common.CCLogic;
import lanleren.common.CCMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.query.Query;

/**
 * Reads and writes one entity through CCEntityBo: its fields, the rows shown, and the HQL
 * conditions (keyword over the String fields, the caller's where and order syntax, filters,
 * first and max results).
 */
public class CCEntityCrud {

    private Class entity;
    private List<CCField> fields;
    /**
     * Only setList replaces this list: the read methods return their rows without storing them
     * here, so isIndexValid checks whatever the caller last put in.
     */
    private List list = new ArrayList();
    /**
     * When CCLogic.isNotEmpty is false for the keyword, no keyword condition is added and :keyword
     * is never bound.
     */
    private String keyword;
    private String hqlWhereSyntax;
    private String hqlOrderSyntax;
    /**
     * Defaults to 0 and is used only by getListPerPage.
     */
    private int firstResult;
    private Integer maxResults;
    /**
     * Starts empty, so no filter is enabled until the caller adds one.
     */
    private List<CCHibernateFilter> filters = new ArrayList<CCHibernateFilter>();

    /**
     * Sets the entity and calls initFields_Default, which subclasses override.
     */
    public CCEntityCrud(Class entity) {
        this.entity = entity;
        // Because this runs in the constructor, an override runs before the subclass's own field
        // initializers and constructor body.
        initFields_Default();
    }

    public Class getEntity() {
        return entity;
    }

    public void setEntity(Class entity) {
        this.entity = entity;
    }

    /**
     * Every instance field of the entity, superclasses first.
     */
    public void initFields_Default() {
        setFields(CCClass.getCCFields(CCClass.newObject(entity)));
    }

    /**
     * Only the named fields, in that order, each visible.
     */
    public void initFields(String... fieldNames) {
        List<CCField> fields = new ArrayList<CCField>();
        for (String fieldName : fieldNames) {
            CCField field = CCClass.getCCField(entity, fieldName);
            field.setVisible(true);
            fields.add(field);
        }
        setFields(fields);
    }

    public void setVisibleField(boolean visible, String... fieldNames) {
        // Names not among the fields are ignored; fields not named keep their visibility.
        List<String> names = Arrays.asList(fieldNames);
        for (CCField field : fields) {
            if (names.contains(field.getFieldName())) {
                field.setVisible(visible);
            }
        }
    }

    public List<CCField> getFields() {
        return fields;
    }

    public void setFields(List<CCField> fields) {
        this.fields = fields;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public boolean isIndexValid(int index) {
        // False for any index on an empty list, including -1.
        return index > -1 && index < list.size();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHqlWhereSyntax() {
        return hqlWhereSyntax;
    }

    public void setHqlWhereSyntax(String hqlWhereSyntax) {
        this.hqlWhereSyntax = hqlWhereSyntax;
    }

    public String getHqlOrderSyntax() {
        return hqlOrderSyntax;
    }

    public void setHqlOrderSyntax(String hqlOrderSyntax) {
        this.hqlOrderSyntax = hqlOrderSyntax;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    /**
     * Null means no limit.
     */
    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public List<CCHibernateFilter> getFilters() {
        return filters;
    }

    public void setFilters(CCHibernateFilter... filters) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so getFilters().add still
        // works afterwards; no arguments gives an empty list.
        this.filters = new ArrayList<CCHibernateFilter>(Arrays.asList(filters));
    }

    /**
     * "from Entity" with the keyword condition (any stored String field containing it, ignoring
     * case) and the caller's where syntax, joined by and.
     */
    private String _getHqlFrom() {
        List<String> conditions = new ArrayList<String>();
        if (CCLogic.isNotEmpty(keyword)) {
            List<String> likes = new ArrayList<String>();
            for (CCField field : fields) {
                // Only String fields that are not transient are searched, as transient ones have
                // no column. For the keyword "Ab" with fields name and code this yields
                // "(lower(name) like :keyword or lower(code) like :keyword)"; with no such field
                // the keyword adds nothing.
                if (String.class.equals(field.getType()) && !field.isTransient()) {
                    likes.add("lower(" + field.getFieldName() + ") like :keyword");
                }
            }
            if (!likes.isEmpty()) {
                conditions.add("(" + String.join(" or ", likes) + ")");
            }
        }
        if (CCLogic.isNotEmpty(hqlWhereSyntax)) {
            // The parentheses keep an "or" inside the caller's syntax from binding across the
            // "and" that joins it to the keyword condition.
            conditions.add("(" + hqlWhereSyntax + ")");
        }
        // getName gives the fully qualified class name, for example "from a.b.Item where (...) and
        // (...)".
        return "from " + entity.getName() + (conditions.isEmpty() ? "" : " where " + String.join(" and ", conditions));
    }

    private Query _newQuery(Session session, String hql) {
        for (CCHibernateFilter filter : filters) {
            // Filters are enabled on this session before the query is created, and again on every
            // call, since each execute may hand over a new session.
            filter.enable(session);
        }
        Query query = session.createQuery(hql);
        // Only :keyword is bound here. The keyword is lowercased and wrapped in %, matching the
        // lower(field) side: "Ab" becomes "%ab%".
        if (hql.contains(":keyword")) {
            query.setParameter("keyword", "%" + keyword.toLowerCase() + "%");
        }
        return query;
    }

    /**
     * The number of stored rows under the same conditions as the lists.
     */
    public long count() {
        return CCEntityBo.INSTANCE.execute(new Function<Session, Long>() {
            @Override
            public Long apply(Session session) {
                // No order by is added for the count. The result is read as a Number and converted
                // with longValue.
                return ((Number) _newQuery(session, "select count(*) " + _getHqlFrom()).uniqueResult()).longValue();
            }
        });
    }

    private List _getList(boolean perPage) {
        // The order by is appended only for the list reads.
        String hql = _getHqlFrom() + (CCLogic.isNotEmpty(hqlOrderSyntax) ? " order by " + hqlOrderSyntax : "");
        return CCEntityBo.INSTANCE.execute(new Function<Session, List>() {
            @Override
            public List apply(Session session) {
                Query query = _newQuery(session, hql);
                if (perPage) {
                    // Paging applies only when perPage is true: firstResult 20 with maxResults 10
                    // returns the 21st to the 30th row.
                    query.setFirstResult(firstResult);
                    if (CCLogic.isNotNull(maxResults)) {
                        query.setMaxResults(maxResults);
                    }
                }
                return query.list();
            }
        });
    }

    /**
     * One page: first result and max results applied.
     */
    public List getListPerPage() {
        return _getList(true);
    }

    public List getListUnlimited() {
        return _getList(false);
    }

    public boolean saveOrUpdate(Object object) {
        // An empty list means only the object itself is saved.
        return saveOrUpdate(object, new ArrayList());
    }

    /**
     * Saves the object and every object of the list in one transaction: all or none.
     */
    public boolean saveOrUpdate(Object object, List setting) {
        try {
            return CCEntityBo.INSTANCE.execute(new Function<Session, Boolean>() {
                @Override
                public Boolean apply(Session session) {
                    // The object is saved first, then the others in list order; any failure ends
                    // in the catch and returns false.
                    session.saveOrUpdate(object);
                    for (Object other : setting) {
                        session.saveOrUpdate(other);
                    }
                    return true;
                }
            });
        } catch (RuntimeException e) {
            CCMessage.logp(e);
            return false;
        }
    }

    /**
     * Each value is bound by position to the name p0, p1 and so on, which callers must use when
     * they build the HQL.
     */
    private int _delete(String hql, List<Object> values) {
        try {
            return CCEntityBo.INSTANCE.execute(new Function<Session, Integer>() {
                @Override
                public Integer apply(Session session) {
                    Query query = session.createQuery(hql);
                    for (int i = 0; i < values.size(); i++) {
                        query.setParameter("p" + i, values.get(i));
                    }
                    // executeUpdate returns the number of rows the statement affected.
                    return query.executeUpdate();
                }
            });
        } catch (RuntimeException e) {
            CCMessage.logp(e);
            // -1 tells a failure apart from a delete that matched 0 rows.
            return -1;
        }
    }

    /**
     * Deletes the stored row with the object's id; returns the rows deleted, -1 on failure.
     */
    public int deleteById(Object object) {
        // The id is read from the object through CCClass and bound as p0.
        return _delete("delete from " + entity.getName() + " where " + CCEntityConfig.FIELD_ID + " = :p0",
                Arrays.asList(CCClass.getValue(object, CCEntityConfig.FIELD_ID)));
    }

    /**
     * Deletes the stored rows whose stored fields equal every field set (not null) on the object;
     * returns the rows deleted, -1 on failure.
     */
    public int deleteBySetting(Object object) {
        List<String> conditions = new ArrayList<String>();
        List<Object> values = new ArrayList<Object>();
        for (CCField field : CCClass.getCCFields(object)) {
            // The fields come from the object, not from this.fields. The parameter index is taken
            // from values.size() before the add, so names and values stay in step: name "A" and
            // code "X" set give "name = :p0 and code = :p1".
            if (!field.isTransient() && field.isSerializable(true) && CCLogic.isNotNull(field.getValue())) {
                conditions.add(field.getFieldName() + " = :p" + values.size());
                values.add(field.getValue());
            }
        }
        // When no field qualifies, the statement has no where clause and applies to every row of
        // the entity.
        return _delete("delete from " + entity.getName() + (conditions.isEmpty() ? "" : " where " + String.join(" and ", conditions)), values);
    }
}
