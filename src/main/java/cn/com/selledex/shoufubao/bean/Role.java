/*
 * Pairs a role name and code with a HomePermission that getUserPermission fills from the role
 * code. For codes "17", "03" and "15" it loads a string-array resource whose entries have the form
 * name:icon, splits each one, and stores the names and matching drawable ids in the held
 * HomePermission. Only the two-argument constructor creates that HomePermission; with the no-arg
 * constructor it stays null unless setHomePermission supplies one.
 */
package cn.com.selledex.shoufubao.bean;

import android.content.Context;

import cn.com.selledex.shoufubao.R;

import java.io.Serializable;

public class Role implements Serializable {


    /**
     * roleName : 角色名称
     * roleTag : 角色代码
     */

    private String roleName;
    private String roleTag;
    private HomePermission mHomePermission;

    public Role() {
    }

    public Role(String roleName, String roleTag) {
        this.roleName = roleName;
        this.roleTag = roleTag;
        // The field always starts null here, so this guarantees a non-null HomePermission for
        // objects built through this constructor.
        if (mHomePermission == null) {
            mHomePermission = new HomePermission();
        }
    }

    public HomePermission getUserPermission(Context context) {

        String[] userPermission = null;
        String[] permission = null;
        int[] icons = null;


        // roleTag must be non-null, since equals is called on it. Any code other than these three
        // leaves both arrays null, and those nulls are still written into the HomePermission.
        if (getRoleTag().equals("17")) {
            userPermission = context.getResources().getStringArray(R.array.array_sfb_vip_permission);
        } else if (getRoleTag().equals("03")) {
            userPermission = context.getResources().getStringArray(R.array.array_partner_permission);
        } else if (getRoleTag().equals("15")) {
            userPermission = context.getResources().getStringArray(R.array.array_commercial_tenant_permission);
        }

        if (userPermission != null) {

            permission = new String[userPermission.length];
            icons = new int[userPermission.length];
            for (int i = 0; i < userPermission.length; i++) {
                // Each entry needs a colon, because up[1] is read unconditionally; an entry
                // without one throws ArrayIndexOutOfBoundsException. For example "pay:ic_pay"
                // gives the name "pay" and a lookup of drawable ic_pay.
                String[] up = userPermission[i].split(":");
                permission[i] = up[0];
                // getIdentifier returns 0 when no drawable has that name, so a misspelt icon name
                // yields id 0 rather than an error.
                icons[i] = context.getResources().getIdentifier(up[1], "drawable", context.getPackageName());
            }
        }

        // The same HomePermission object is overwritten and returned on every call, so a result a
        // caller kept from an earlier call changes too.
        if (mHomePermission != null) {
            mHomePermission.setIcons(icons);
            mHomePermission.setPermission(permission);
        }
        return mHomePermission;
    }

    public void setHomePermission(HomePermission homePermission) {
        mHomePermission = homePermission;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleTag() {
        return roleTag;
    }

    public void setRoleTag(String roleTag) {
        this.roleTag = roleTag;
    }

    @Override
    public String toString() {
        return "Role{" +
                "roleName='" + roleName + '\'' +
                ", roleTag='" + roleTag + '\'' +
                ", mHomePermission=" + mHomePermission +
                '}';
    }
}
