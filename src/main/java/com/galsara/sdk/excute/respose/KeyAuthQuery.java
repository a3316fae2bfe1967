/*
 * Wraps the result of an authentication-status query and maps its authStatus value to the next
 * verification step.
 */
package com.galsara.sdk.excute.respose;

import com.galsara.sdk.bean.AuthQuery;
import com.galsara.sdk.excute.ApiRespose;

public class KeyAuthQuery extends Key {

    /**
     * Never read directly; its name is what getKeyRespose copies from the response JSON, so
     * renaming it changes which key is extracted.
     */
    String authStatus;


    public KeyAuthQuery(ApiRespose apiRespose) {
        super(apiRespose);
    }

    public AuthQuery authStates() {
        // "0" gives needOcrAuth, "1" gives needFaceAuth, and "2" or any other value gives
        // needManualAuth.
        switch (respose.b("authStatus")){
            case "0":
                return AuthQuery.needOcrAuth;
            case "1":
                return AuthQuery.needFaceAuth;
            case "2":
            default:
                return AuthQuery.needManualAuth;
        }
    }

    public boolean isOcr() {
        if ("0".equals(respose.b("authStatus"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFace() {
        if ("1".equals(respose.b("authStatus"))) {
            return true;
        } else {
            return false;
        }
    }

}
