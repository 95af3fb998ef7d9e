package lanleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zul.Grid;

/** Checks that {@link ZkTest} gives a live ZK execution. */
public class ZkTestTest {

    @Test
    public void runsInsideExecution() throws Exception {
        ZkTest.run(window -> {
            assertNotNull(Executions.getCurrent());
            Grid grid = new Grid();
            grid.setParent(window);
            grid.setMold("paging");
            assertEquals("paging", grid.getMold());
            assertSame(window.getPage(), grid.getPage());
        });
    }

    @Test
    public void assertionErrorReachesCaller() {
        AssertionError e = assertThrows(AssertionError.class,
                () -> ZkTest.run(window -> assertEquals("a", "b")));
        assertEquals("expected:<[a]> but was:<[b]>", e.getMessage());
    }
}
