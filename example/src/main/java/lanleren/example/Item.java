/*
 * An entity holding a mandatory, unique name, a category, an amount and an image stored as a large
 * object whose companion name goes to photoName. CCField reads the fields by reflection, which is
 * why only getters are declared.
 */
package lanleren.example;

import javax.persistence.Entity;
import javax.persistence.Lob;

import lanleren.common.CCFieldConfig;
import lanleren.common.CCFieldConfig.Accessible;
import lanleren.common.CCFieldConfig.Type;
import lanleren.database.CCEntity;

@Entity
public class Item extends CCEntity {

    /**
     * Under the default CCConfig, maxLength 30 gives a table column of 30 * 7 + 10 = 220 pixels,
     * below the 300 cap.
     */
    @CCFieldConfig(label = "Name", accessible = Accessible.MANDATORY, maxLength = 30, unique = true)
    private String name;
    @CCFieldConfig(label = "Category", maxLength = 15)
    private String category;
    @CCFieldConfig(label = "Amount", maxLength = 8)
    private Integer amount;
    @Lob
    @CCFieldConfig(label = "Photo", type = Type.IMAGE_FILE, optionReflectKey = "photoName")
    private byte[] photo;
    private String photoName;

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
