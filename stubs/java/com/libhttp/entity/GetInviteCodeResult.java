// Stand-in for the camera cloud client library: GetInviteCodeResult, a share link for a guest.
package com.libhttp.entity;

public class GetInviteCodeResult extends HttpResult {
    private final String ShareLink;

    public GetInviteCodeResult(String error_code, String shareLink) {
        super(error_code);
        ShareLink = shareLink;
    }

    public String getShareLink() {
        return ShareLink;
    }
}
