/*
 * Plain mutable holder with no Gson annotations, filled only through its setters. Every field is
 * null until it is set, and all three are Strings, so a status of "1" must be set and matched as
 * text.
 */
package net.miberen.catrepair.data;

/**
 * A collect or follow the user made in this session, kept in UserInfo's list: type is the kind
 * of item ("1" game, "6" user, "11" game list ...), entityid its id, status "1" collected.
 */
public class CollectData {
    private String type;
    private String entityid;
    private String status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEntityid() {
        return entityid;
    }

    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
