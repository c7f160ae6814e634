// Stand-in for the Sohu Changyan (Cyan) SDK com.sohu.cyan.android.sdk.entity.AccountInfo: the
// app's own user as handed to the comment service.
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
