package lanleren.database;

import lanleren.common.CCFieldConfig;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * Base of persistent entities: the id that CCEntityBo.initSequence assigns and the transient
 * selected flag that a table row follows. Neither is shown as a column or an editor row.
 */
@MappedSuperclass
public class CCEntity implements Serializable {

    @Id
    @CCFieldConfig(visible = false)
    private Long id;
    @Transient
    @CCFieldConfig(visible = false)
    private Boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
