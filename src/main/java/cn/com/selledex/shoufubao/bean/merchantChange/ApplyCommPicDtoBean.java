/*
 * Carries a change-application id, a merchant number and one image id for an image change request.
 * All three are plain strings read and written through getters and setters, with no checks.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

public class ApplyCommPicDtoBean {
    private String changeApplyId;
    private String mchtCd;
    private String otherId;            //item_list变更图片id

    public String getChangeApplyId() {
        return changeApplyId;
    }

    public void setChangeApplyId(String changeApplyId) {
        this.changeApplyId = changeApplyId;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }
}
