package lanleren.zk;

import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Paging;
import org.zkoss.zul.event.ZulEvents;

/**
 * A Paging read as the first result and page size of a query, and the total size of its rows.
 */
public class CCPaging {

    private Paging paging;

    public CCPaging(Paging paging) {
        this.paging = paging;
    }

    public void addEventListenerOnPaging(EventListener listener) {
        paging.addEventListener(ZulEvents.ON_PAGING, listener);
    }

    /**
     * The active page times the page size.
     */
    public int getFirstResult() {
        return paging.getActivePage() * paging.getPageSize();
    }

    public int getPageSize() {
        return paging.getPageSize();
    }

    public void setPageSize(int pageSize) {
        paging.setPageSize(pageSize);
    }

    public int getTotalSize() {
        return paging.getTotalSize();
    }

    public void setTotalSize(long totalSize) {
        paging.setTotalSize((int) totalSize);
    }
}
