/*
 * Names each request the SDK can send and pairs it with a server request name, read through
 * value(), and a display label, read through getName() and toString(). The request name is fixed
 * per constant at construction. The label comes from a switch that covers only some constants, so
 * the rest print as an empty string, including PhonePayYSB and YSBMobilePay, which the request
 * classes use.
 */
package com.galsara.sdk.excute;

public enum TAG {
    /**
     * 渠道认证
     */
    AppAuth("Authorization.Req"),
    /**
     * 查询用户信息
     */
    UserQuery("UserInfoQuery.Req"),

    /**
     * 查询实名状态
     */
    AuthQuery("AuthQuery.Req"),

    /**
     * 保存用户信息
     */
    UserSave("UserInfoSave.Req"),
    /**
     * 实名认证
     */
    RealAuth("AuthenImageUpload.Req"),
    /**
     * 高级实名认证
     */
    HeightAuth("VipCertificat.Req"),

    /**
     * 查询省份列表
     */
    QueryProvince("GetProvinceList.DataArray"),
    /**
     * 查询城市列表
     */
    QueryCity("GetCityList.DataArray"),
    /**
     * 查询支行名称
     */
    QueryBranch("GetBankBranch.Req"),
    /**
     * 查询银行列表
     */
    QueryBank("BankListQuery.Req"),

    /**
     * 结算卡号绑定
     */
    CardBind("CashCardNoBind.Req"),
    /**
     * 结算卡号解除绑定
     */
    CardUnBind("CashCardNoDelete.Req"),
    /**
     * 查询结算卡列表
     */
    CardQuery("CashCardNoQuery.Req"),


    /**
     * 移动端信用卡认证查询
     */
    PhonePOSQueryPayCreditCard("CreditCardCertificationQuery.Req"),
    /**
     * 移动端信用卡认证
     */
    PhonePOSCreditCardCertification("CreditCardCertification.Req"),

    /**
     * The YSB certification constants reuse the plain request names with a YSB prefix, and none of
     * the three has a getName case, so each has an empty label.
     */
    PhonePOSYSBCreditCardCertification("YSBCreditCardCertification.Req"),
    /**
     * 移动端信用卡认证查询
     */
    PhonePOSYSBCreditCardCertificationQuery("YSBCreditCardCertificationQuery.Req"),
    PhonePOSYSBCreditCardCertificationDelete("YSBCreditCardCertificationDelete.Req"),


    /**
     * 移动端信用卡认证删除
     */
    PhonePOSCreditCardCertificationDelete("CreditCardCertificationDelete.Req"),


    /**
     * 请求支付订单
     */
    Pay("RequestOrder.Req"),
    /**
     * 请求支付订单
     */
    PhonePay("RequestOrder.Req"),
    /**
     *云商宝请求支付订单
     */
    PhonePayYSB("YSBRequestOrder.Req"),


    /**
     * 签名信息上传
     */
    PaySingnature("UserSignatureUpload.Req"),
    /**
     * 云商宝签名信息上传
     */
    YSBPaySingnature("YSBUserSignatureUpload.Req"),
    /**
     * 刷卡支付
     */
    PayCard("OrderPayCard.Req"),
    /**
     * 终端激活
     */
    DeviceActive("TerminalDeposit.Req"),
    /**
     * 获取押金
     */
    GetPasm("TerminalDeposit.Req"),

    /**
     * Has no getName case, like OCR, Face and MerchantsSignIn below, so its display label is
     * empty.
     */
    CertificateRecognitionOCR("CertificateRecognitionOCR.Req"),
    /**
     * 实名认证
     */
    OCRAuth("IdentityAuth.Req"),

    /**
     * 身份认证OCR人脸验证
     */
    FaceAuth("FaceAuth.Req"),
    /**
     * 身份认证OCR验证
     */
    OCR("OCR.Req"),
    /**
     * 人脸识别
     */
    Face("Face.Req"),

    /**
     * 商户签到
     */
    MerchantsSignIn("MerchantsSignIn.Req"),

    /**
     * 云闪付
     */
    CollectMoneyCreateQr("PASM01.Req"),  //生成二维码
    CollectMoneyQueryeQr("PASM02.Req"),  //查询二维码
    CollectMoneyPayQr("PASM03.Req"),  //扫描收款


    /**
     * 银联绑卡与解绑
     */
    UnionPayBindBankCard("UnionPayBindBankCard.Req"),  // 银联绑卡
    UnionPayUnbindBankCar("UnionPayUnbindBankCard.Req"),  // 银联解绑

    /**
     * 第三方二维码
     */
    CreateQRCode("QueryQRCode.Req"), // 创建二维码
    /**
     * The request name does not follow the constant name here: QueryQRCode sends
     * CheckTransactionStatus.Req, while CreateQRCode above sends QueryQRCode.Req.
     */
    QueryQRCode("CheckTransactionStatus.Req"),// 查询二维码
    CloseQRCode("CloseQRCode.Req"), // 关闭二维码
    /**
     * 云闪付
     */
    QueryTransactionNo("QueryTransactionNo.Req"),// 查单
    QuerySales("QuerySales.Req"),  // 查询优惠
    QRCodePay("QRCodePay.Req"), // 扫描二维码
    UnionPayBindBankCardQuery("UnionPayBindBankCardQuery.Req"), // 查询信用卡绑卡结果
    QueryUnionPayBindBankCard("QueryUnionPayBindBankCard.Req"), // 查询银联绑卡结果
    ReturnPwdCheckSuccess("ReturnPwdCheckSuccess.Req"), // 发起验密成功请求

    /**
     * 信用卡绑卡与查询
     */
    CreditCardCertification("CreditCardCertification.Req"), // 信用卡认证
    CreditCardCertificationDelete("CreditCardCertificationDelete.Req"), //信用卡解绑
    CreditCardCertificationQuery("CreditCardCertificationQuery.Req"), // 查询信用卡绑卡结果

    /**
     * 查询用户VIP信息
     */
    TerminalVipQuery("TerminalVipQuery.Req"),


    QueryMobileAuthCode("QueryMobileAuthCode.Req"),
    MobileAuthCode("MobileAuthCode.Req"),

    /**
     * Neither MobilePay nor YSBMobilePay has a label, so toString on either returns an empty
     * string.
     */
    MobilePay("MobilePay.Req"),
    YSBMobilePay("YSBMobilePay.Req"),
    /**
     * 查询优惠劵
     */
    DiscountQuery("GetMyDiscountInfo.Req");

    /**
     * Set once by the constructor and read only through value().
     */
    private String tag;

    private TAG(String tag) {
        this.tag = tag;
    }

    /**
     * Request names are not unique. Pay and PhonePay both give RequestOrder.Req, DeviceActive and
     * GetPasm both give TerminalDeposit.Req, and each CreditCardCertification name is shared with
     * its PhonePOS twin, so a name cannot be mapped back to one constant.
     */
    public String value() {
        return this.tag;
    }

    @Override
    public String toString() {
        // Returning the label means logging or concatenating a constant shows that label, or
        // nothing, instead of the identifier; use name() when the identifier itself is needed.
        return getName();
    }

    /**
     * Any constant without a case here, for example PhonePayYSB or
     * PhonePOSYSBCreditCardCertificationQuery, leaves the switch without returning and gets the
     * empty string below.
     */
    public String getName() {
        switch (this) {
            case AppAuth:
                return "认证查询";
            case UserQuery:
                return "用户信息查询";
            case AuthQuery:
                return "用户实名状态查询";
            case UserSave:
                return "用户信息保存";
            case OCRAuth:
                return "身份证OCR验证";
            case RealAuth:
                return "实名认证上传照片";
            case HeightAuth:
                return "高级实名认证";
            case FaceAuth:
                return "人脸识别";
            case QueryBranch:
                return "查询支行列表";
            case QueryBank:
                return "查询银行列表";
            case QueryProvince:
                return "查询省份列表";
            case QueryCity:
                return "查询城市列表";
            case CardBind:
                return "结算卡绑定";
            case CardUnBind:
                return "结算卡解除绑定";
            case CardQuery:
                return "查询结算卡列表";
            case Pay:
                return "请求支付订单";
            case PaySingnature:
                return "签名信息上传";
            case YSBPaySingnature:
                return "云商宝签名信息上传";
            case PayCard:
                return "刷卡支付";
            case DeviceActive:
                return "终端激活";
            case CollectMoneyCreateQr:
                return "云闪付收款生成二维码";
            case CollectMoneyQueryeQr:
                return "云闪付收款查询二维码";
            case CollectMoneyPayQr:
                return "云闪付扫描收款";

            case UnionPayBindBankCard:
                return "银联绑卡";
            case QueryUnionPayBindBankCard:
                return "查询银联绑卡";
            case UnionPayUnbindBankCar:
                return "银联解绑";

            case CreateQRCode:
                return "创建二维码";
            case QueryQRCode:
                return "查询二维码";
            case CloseQRCode:
                return "关闭二维码";

            case ReturnPwdCheckSuccess:
                return "发起验密成功请求";
            case UnionPayBindBankCardQuery:
                return "查询信用卡绑卡结果";
            case QRCodePay:
                return "云闪付付款";

            case QuerySales:
                return "云闪付收款查询优惠";
            case QueryTransactionNo:
                return "云闪付收款查询TXT-NO";

            case CreditCardCertification:
                return "信用卡认证";
            case CreditCardCertificationQuery:
                return "信用卡认证查询";
            case CreditCardCertificationDelete:
                return "信用卡认证删除";

            case TerminalVipQuery:
                return "2019终端vip";

            case DiscountQuery:
                return "优惠券查询";


        }
        // Reached for every constant the switch does not list, so adding a constant without a
        // matching case yields an empty label rather than an error.
        return "";
    }


}
