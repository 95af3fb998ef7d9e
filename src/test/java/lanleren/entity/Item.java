/*
 * Stored entity that Form refers to and that TestData fills. Name, category and amount carry
 * editor settings; since and active are plain columns.
 */
package lanleren.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lanleren.common.CCFieldConfig;
import lanleren.common.CCFieldConfig.Accessible;
import lanleren.database.CCEntity;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.ParamDef;

/**
 * When the "minAmount" filter is enabled with an amount, only items whose amount is at least that
 * value are loaded.
 */
@Entity
@FilterDef(name = "minAmount", parameters = @ParamDef(name = "amount", type = "integer"))
@Filter(name = "minAmount", condition = "amount >= :amount")
public class Item extends CCEntity {

    /**
     * Mandatory and unique, and the key Form's item and other fields use to find an Item.
     */
    @CCFieldConfig(label = "Name", accessible = Accessible.MANDATORY, maxLength = 20, unique = true)
    public String name;
    @CCFieldConfig(label = "Category", maxLength = 10)
    public String category;
    /**
     * maxLength applies to the number's text, here up to six characters.
     */
    @CCFieldConfig(label = "Amount", maxLength = 6)
    public Integer amount;
    @Temporal(TemporalType.DATE)
    public Date since;
    public Boolean active;

    public Item() {
    }

    public Item(Long id, String name, String category, Integer amount) {
        // The id goes through CCEntity's setter, so test rows get fixed ids.
        setId(id);
        this.name = name;
        this.category = category;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public Integer getAmount() {
        return amount;
    }
}
