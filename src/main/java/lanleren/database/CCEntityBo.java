package lanleren.database;

import lanleren.common.CCClass;

import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Session plumbing on the caller's hibernate.cfg.xml, and look-ups on any entity.
 */
public class CCEntityBo {

    public static final CCEntityBo INSTANCE = new CCEntityBo();

    private SessionFactory sessionFactory;

    public synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = new Configuration().configure().buildSessionFactory();
        }
        return sessionFactory;
    }

    /**
     * Runs the work in a new session and transaction, committed when the work returns and rolled
     * back when it throws.
     */
    public <R> R execute(Function<Session, R> work) {
        try (Session session = getSessionFactory().openSession()) {
            Transaction transaction = session.beginTransaction();
            try {
                R result = work.apply(session);
                transaction.commit();
                return result;
            } catch (RuntimeException e) {
                transaction.rollback();
                throw e;
            }
        }
    }

    /**
     * Gives the object the next id of its entity (the highest stored id plus one) and returns it.
     */
    public <T> T initSequence(T object) {
        Number max = execute(new Function<Session, Number>() {
            @Override
            public Number apply(Session session) {
                return (Number) session.createQuery(
                        "select max(" + CCEntityConfig.FIELD_ID + ") from " + object.getClass().getName()).uniqueResult();
            }
        });
        CCClass.setValue(object, CCEntityConfig.FIELD_ID, max == null ? 1L : max.longValue() + 1);
        return object;
    }

    /**
     * Whether a stored record of the entity already has the value in the field, ignoring case.
     */
    public boolean isUsed(Class entity, String fieldName, String value) {
        Number count = execute(new Function<Session, Number>() {
            @Override
            public Number apply(Session session) {
                return (Number) session.createQuery(
                        "select count(*) from " + entity.getName() + " where lower(" + fieldName + ") = :value")
                        .setParameter("value", value.toLowerCase()).uniqueResult();
            }
        });
        return count.longValue() > 0;
    }
}
