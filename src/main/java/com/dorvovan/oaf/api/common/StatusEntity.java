/*
 * Holds an integer status, SUCCESS by default, and reports success by comparing it with SUCCESS;
 * setStatus is open only to subclasses and this package.
 */
package com.dorvovan.oaf.api.common;

public class StatusEntity {
    public static int SUCCESS = 0;
    public static int FAILURE = 1;
    private int status;
    public StatusEntity(int status) {
        this.status = status;
    }
    public StatusEntity() {
        status = SUCCESS;
    }
    public int getStatus() {
        return status;
    }
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    protected void setStatus(int status) {
        this.status = status;
    }
}
