/*
 * Holds one Gson-bound record that pairs a modtermtype value with a list of modtermgroup strings.
 * Gson fills the fields by reflection, and callers read or replace them through plain getters and
 * setters.
 */
package net.miberen.catrepair.data.modified;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class ModLangData {

    /**
     * Declared as Object and bound through ErrorHandleAdapterFactory, so callers must check its
     * runtime type before casting it.
     */
    @SerializedName("modtermtype")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private Object modtermtype;
    @SerializedName("modtermgroup")
    private List<String> modtermgroup;

    public Object getModtermtype() {
        return modtermtype;
    }

    public void setModtermtype(Object modtermtype) {
        this.modtermtype = modtermtype;
    }

    public List<String> getModtermgroup() {
        return modtermgroup;
    }

    public void setModtermgroup(List<String> modtermgroup) {
        this.modtermgroup = modtermgroup;
    }
}
