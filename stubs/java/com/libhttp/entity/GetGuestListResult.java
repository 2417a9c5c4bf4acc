// Stand-in for the camera cloud client library: GetGuestListResult, the guests a camera is shared with.
package com.libhttp.entity;

import java.io.Serializable;
import java.util.List;

public class GetGuestListResult extends HttpResult {
    private final int GuestCount, CanShareCount;
    private final List<GuestListBean> GuestList;

    public GetGuestListResult(String error_code, int canShareCount, List<GuestListBean> guestList) {
        super(error_code);
        GuestCount = guestList.size();
        CanShareCount = canShareCount;
        GuestList = guestList;
    }

    public int getGuestCount() {
        return GuestCount;
    }

    public int getCanShareCount() {
        return CanShareCount;
    }

    public List<GuestListBean> getGuestList() {
        return GuestList;
    }

    public static class GuestListBean implements Serializable {
        private final String GuestID, NickName, CreateTime;
        private String Name;
        private long Permission;

        public GuestListBean(String guestId, String name, String nickName, String createTime, long permission) {
            GuestID = guestId;
            Name = name;
            NickName = nickName;
            CreateTime = createTime;
            Permission = permission;
        }

        public String getGuestID() {
            return GuestID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getNickName() {
            return NickName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public long getPermission() {
            return Permission;
        }

        public void setPermission(long permission) {
            Permission = permission;
        }
    }
}
