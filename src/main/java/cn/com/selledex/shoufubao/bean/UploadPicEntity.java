/*
 * Describes one picture slot in an upload flow: a title and desc fixed at construction, an
 * optional merchant code, the identifiers of the stored picture, an echo URL, and OCR results for
 * a bank card, business licence or legal-person ID card. There is no no-arg constructor, so each
 * instance starts from one of the two constructors, and every other field stays null until its
 * setter runs.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;

import java.io.Serializable;

public class UploadPicEntity implements Serializable {
    private String title;
    private String desc;
    private String mchtCd;   // 商户号
    private String smPicUrl;  // 图片id
    private String smPicKey;  //图片的key值
    private String smPicId;  //预编码的key值
    private DebitCardResultEntity debitCardResult; // 银行卡orc识别结果
    private YyzzOcrResultEntity yyzzOcrResult; // 营业执照识别结果
    private LegalCardResultEntity legalOrcResult; // 法人身份证识别结果
    private String echoUrl; // 回显图片路径

    public DebitCardResultEntity getDebitCardResult() {
        return debitCardResult;
    }

    public String getSmPicCode() {
        return smPicId;
    }

    public void setSmPicCode(String smPicId) {
        this.smPicId = smPicId;
    }

    public void setDebitCardResult(DebitCardResultEntity debitCardResult) {
        this.debitCardResult = debitCardResult;
    }

    public String getSmPicKey() {
        return smPicKey;
    }

    public void setSmPicKey(String smPicKey) {
        this.smPicKey = smPicKey;
    }

    /**
     * getSmPicId and setSmPicId read and write the smPicUrl field, while the smPicId field is
     * reached through getSmPicCode and setSmPicCode; changes must follow these field links, not
     * the method names.
     */
    public String getSmPicId() {
        return smPicUrl;
    }

    public void setSmPicId(String smPicId) {
        this.smPicUrl = smPicId;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public YyzzOcrResultEntity getYyzzOcrResult() {
        return yyzzOcrResult;
    }

    public void setYyzzOcrResult(YyzzOcrResultEntity yyzzOcrResult) {
        this.yyzzOcrResult = yyzzOcrResult;
    }

    public LegalCardResultEntity getLegalOrcResult() {
        return legalOrcResult;
    }

    public void setLegalOrcResult(LegalCardResultEntity legalOrcResult) {
        this.legalOrcResult = legalOrcResult;
    }

    public String getEchoUrl() {
        return echoUrl;
    }

    public void setEchoUrl(String echoUrl) {
        this.echoUrl = echoUrl;
    }

    public UploadPicEntity(String mchtCd, String title, String desc) {
        this.mchtCd = mchtCd;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Leaves mchtCd null; the three-argument form sets it as well.
     */
    public UploadPicEntity(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }


}
