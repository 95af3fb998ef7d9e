package lanleren.entity;

import lanleren.database.CCEntityBo;

/**
 * Stored test rows: every test starts from the items it names.
 */
public class TestData {

    /**
     * Deletes every stored form and item, then stores the items "Item 1" to "Item count", with
     * id i, category "A" for odd and "B" for even i, and amount i * 10.
     */
    public static void resetItems(int count) {
        CCEntityBo.INSTANCE.execute(session -> {
            session.createQuery("delete from Form").executeUpdate();
            session.createQuery("delete from Item").executeUpdate();
            for (long i = 1; i <= count; i++) {
                session.save(new Item(i, "Item " + i, i % 2 == 1 ? "A" : "B", (int) i * 10));
            }
            return null;
        });
    }
}
