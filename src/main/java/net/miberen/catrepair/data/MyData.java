/*
 * Models a profile-page reply: a numeric code and a data object that bundles the user's profile,
 * worn medals, Steam summary, follow state, recent posts and comments. Gson builds the tree
 * top-down. Each nested object or list annotated with @JsonAdapter is read through
 * ErrorHandleAdapterFactory rather than Gson's default adapter for that type, while plain strings
 * and numbers use the defaults. All getters return the parsed objects themselves, so callers share
 * the same lists. Any part the reply leaves out stays null, so callers must check each level
 * before going deeper.
 */
package net.miberen.catrepair.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class MyData {
    /**
     * code is a primitive, so a reply without it reads as 0 rather than null.
     */
    @SerializedName("code")
    private int code;
    /**
     * A reply without a data key leaves this null, so every getter below it sits behind a null
     * check.
     */
    @SerializedName("data")
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * collect is whether the user follows the page's owner; it is a Boolean because the reply may
     * leave it out.
     */
    public static class DataDTO {
        /**
         * Each nested part has its own adapter annotation, so a missing part leaves only its own
         * getter null and the other parts still parse.
         */
        @SerializedName("userMine")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private UserMineDTO userMine;
        @SerializedName("medalList")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private MedalListDTO medalList;
        @SerializedName("steamInfo")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private SteamInfoDTO steamInfo;
        /**
         * collect has no adapter and is read by Gson's default Boolean handling: JSON true or
         * false become TRUE or FALSE, and a missing key becomes null.
         */
        @SerializedName("collect")
        private Boolean collect;
        @SerializedName("dyNamic")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private DyNamicDTO dyNamic;
        @SerializedName("comments")
        @JsonAdapter(ErrorHandleAdapterFactory.class)
        private CommentsDTO comments;

        public UserMineDTO getUserMine() {
            return userMine;
        }

        public MedalListDTO getMedalList() {
            return medalList;
        }

        public SteamInfoDTO getSteamInfo() {
            return steamInfo;
        }

        /**
         * Returns the wrapper as parsed, so unboxing it directly can throw NullPointerException.
         * Boolean.TRUE.equals(getCollect()) treats null as false.
         */
        public Boolean getCollect() {
            return collect;
        }

        public DyNamicDTO getDyNamic() {
            return dyNamic;
        }

        public CommentsDTO getComments() {
            return comments;
        }

        /**
         * Every value of the profile block, counters included, is kept as the text the reply
         * sends.
         */
        public static class UserMineDTO {
            @SerializedName("username")
            private String username;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("grade")
            private String grade;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("follow")
            private String follow;
            @SerializedName("fans")
            private String fans;
            @SerializedName("bepraised")
            private String bepraised;
            /**
             * medal is a single object with its own adapter, separate from the medalList list
             * below.
             */
            @SerializedName("medal")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private MedalDTO medal;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getGrade() {
                return grade;
            }

            public String getMobile() {
                return mobile;
            }

            public String getFollow() {
                return follow;
            }

            public String getFans() {
                return fans;
            }

            public String getBepraised() {
                return bepraised;
            }

            public MedalDTO getMedal() {
                return medal;
            }

            public static class MedalDTO {
                @SerializedName("img")
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * wearables is a list read through ErrorHandleAdapterFactory, and each element carries
         * only an img string.
         */
        public static class MedalListDTO {
            @SerializedName("wearables")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<WearablesDTO> wearables;

            public List<WearablesDTO> getWearables() {
                return wearables;
            }

            public static class WearablesDTO {
                @SerializedName("img")
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * Every Steam value here is a String, so a numeric JSON value is turned into its text by
         * Gson's string reading. For example, 12 becomes "12".
         */
        public static class SteamInfoDTO {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("personaname")
            private String personaname;
            @SerializedName("level")
            private String level;
            @SerializedName("gameage")
            private String gameage;
            @SerializedName("online")
            private String online;
            @SerializedName("gameprice")
            private String gameprice;
            @SerializedName("playtime")
            private String playtime;
            @SerializedName("gamenum")
            private String gamenum;

            public String getAvatar() {
                return avatar;
            }

            public String getPersonaname() {
                return personaname;
            }

            public String getLevel() {
                return level;
            }

            public String getGameage() {
                return gameage;
            }

            public String getOnline() {
                return online;
            }

            public String getGameprice() {
                return gameprice;
            }

            public String getPlaytime() {
                return playtime;
            }

            public String getGamenum() {
                return gamenum;
            }
        }

        /**
         * total and list come from separate keys, and nothing here ties total to list.size().
         */
        public static class DyNamicDTO {
            @SerializedName("total")
            private int total;
            /**
             * Elements are DyNamicList objects. The getter returns this same list, not a copy.
             */
            @SerializedName("list")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<DyNamicList> list;

            public int getTotal() {
                return total;
            }

            public List<DyNamicList> getList() {
                return list;
            }
        }

        /**
         * Maps only the list of CommentList entries. Unlike DyNamicDTO, no total field is mapped.
         */
        public static class CommentsDTO {
            @SerializedName("list")
            @JsonAdapter(ErrorHandleAdapterFactory.class)
            private List<CommentList> list;

            public List<CommentList> getList() {
                return list;
            }
        }
    }
}
