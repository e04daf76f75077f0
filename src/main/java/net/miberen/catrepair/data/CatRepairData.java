/*
 * Maps a response envelope whose "data" object holds six lists, plus an integer "code", through
 * Gson annotations. The envelope's data object and each of its lists are read through
 * ErrorHandleAdapterFactory, which Gson asks for an adapter matched to each field's declared type.
 * "code" uses Gson's plain int handling.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.data.gson.ErrorHandleAdapterFactory;

public class CatRepairData {

    /**
     * Each object and list field carries ErrorHandleAdapterFactory on its own. A new field gets
     * the same handling only if it is annotated the same way. This factory comes from
     * net.miberen.catrepair.data.gson, not the package that HomeCommunityListData and LikeStatusDTO
     * import it from.
     */
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    @SerializedName("data")
    private DataDTO data;
    /**
     * Without an adapter annotation this primitive stays 0 when the key is absent or null. A
     * quoted number such as "200" is accepted, but a non-numeric value such as "ok" makes the
     * parse throw JsonSyntaxException.
     */
    @SerializedName("code")
    private int code;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * None of these lists has an initializer, so each stays null unless the response supplies it
     * or a setter assigns one. Gson matches by key, so the keys may arrive in any order.
     */
    public static class DataDTO {
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("lmaoList")
        private List<LmaoListDTO> lmaoList;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("yixiuList")
        private List<YixiuListDTO> yixiuList;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("lastupdate")
        private List<LastUpdateData> lastupdate;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("usergame")
        private List<RecentUseData> usergame;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("hanhuaHope")
        private List<HanhuaHopeDTO> hanhuaHope;
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        @SerializedName("modHope")
        private List<ModHopeDTO> modHope;

        public List<LmaoListDTO> getLmaoList() {
            return lmaoList;
        }

        public void setLmaoList(List<LmaoListDTO> lmaoList) {
            this.lmaoList = lmaoList;
        }

        public List<YixiuListDTO> getYixiuList() {
            return yixiuList;
        }

        public void setYixiuList(List<YixiuListDTO> yixiuList) {
            this.yixiuList = yixiuList;
        }

        public List<HanhuaHopeDTO> getHanhuaHope() {
            return hanhuaHope;
        }

        public void setHanhuaHope(List<HanhuaHopeDTO> hanhuaHope) {
            this.hanhuaHope = hanhuaHope;
        }

        public List<ModHopeDTO> getModHope() {
            return modHope;
        }

        public void setModHope(List<ModHopeDTO> modHope) {
            this.modHope = modHope;
        }

        public List<RecentUseData> getUsergame() {
            return usergame;
        }

        public void setUsergame(List<RecentUseData> usergame) {
            this.usergame = usergame;
        }

        public List<LastUpdateData> getLastupdate() {
            return lastupdate;
        }

        public void setLastupdate(List<LastUpdateData> lastupdate) {
            this.lastupdate = lastupdate;
        }
    }
}
