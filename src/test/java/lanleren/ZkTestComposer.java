package lanleren;

import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zul.Window;

/** Applied by {@code run.zul}: runs the current {@link ZkTest} body. */
public class ZkTestComposer extends SelectorComposer<Window> {

    @Override
    public void doAfterCompose(Window window) throws Exception {
        super.doAfterCompose(window);
        ZkTest.runBody(window);
    }
}
