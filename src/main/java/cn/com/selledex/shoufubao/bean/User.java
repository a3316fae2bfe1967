/*
 * Holds one payment account's profile as a mutable bean: identity and login data, balances kept as
 * strings, bank and agent details, and a long set of string switch codes. Small helper methods
 * read those codes on every call and turn them into booleans, a status label or a formatted
 * balance. Nothing is cached, so a setter change shows up in the next helper call. The two
 * permission builders read roleType and Android string-array resources, split each entry into a
 * label and a drawable name, and write the result into the shared mHomePermission object, which
 * they create if it is missing. One builder also reads the application-wide SfbApplication.mUser
 * rather than this instance.
 */
package cn.com.selledex.shoufubao.bean;

import android.content.Context;
import android.text.TextUtils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import java.text.DecimalFormat;

/*
 * 支付账号类
 */
public class User {

    /**
     * Money amounts, rates, dates and switches are all stored as the strings they were set with,
     * and nothing here validates them. Within this class only getKaipiaoBalance parses numbers, so
     * a malformed amount shows up there as an empty result rather than as an exception.
     */
    private String accountNo;   // 主机的账号
    private int pwdErrTimes;  //密码允许错误次数
    private String roleCode;  // 角色编码
    private Long id;  //账号主键
    private String mobile;    //手机号码
    private String profitRate;   //费率
    private String isAuthFlag;  // 是否实名认证
    private String dtLostmod; //最后一次登录时间
    private String pwd;       //认证密码
    private String dtCreate;    //创建时间
    private String bankAcctNo;  // 银行卡卡号
    private String bankAcctName; // 银行户名
    private String ysbXgFlag; //首发服务小蜜开关
    private String riseIncomeFlag; //上升收益显示隐藏开关
    private String daityKnotsFlag; //苏e购开关 1开启0 关闭
    private String agentAuth;  //代付宝授权状态,如果为2则完成授权，其他状态需要授权
    private String balance;     //可用余额
    /**
     * Among the constructors, only the last one fills this; the others leave it null until
     * setDiscountSum runs.
     */
    private String discountSum; //减免流水总额
    private String withdrawBalance; //可提现余额
    private String pid;  //代付宝用户的id
    private String agentRealName;   //代付宝用户的真实名称
    private String agentRealPhone;  //代付宝真实电话
    private String agnetBankName;   //代付宝银行卡
    private String agentBankbranchid;   //代付宝银行卡开户行
    private String agentCardNo;         //储蓄卡号
    private String taxPoint;   //税点
    private String rebackWithdraw;    //购物返回的提现余额
    private String activityType;  //是否是活动商户  1 是  2否
    private String frProfitFlag;  //翻牌子活动
    private String jhProfitFlag;  //交换卡活动
    private String dbProfitFlag;  //答辩助手开通状态 1 开通 2关闭
    private String cryMchRewardSwFlag; //冲银行卡领红包
    private String mchtCd;  // 商户号
    private String agentLevel; //用户代理等级
    private String raisePriceFlag; //提价标志 0 关闭 1开启
    /**
     * Carried as-is; no helper in this class interprets its value, unlike the switches read by the
     * isCanOperation methods.
     */
    private String serviceTypeSwt;


    private String groupCd;    //群编号
    private String cardNo;     //表具编号
    private String firstLevelAgent;   //上家推荐人手机号(群主)
    private String isAgent;      //是否群主
    /**
     * Compared against "00", "05" and "07" by isRealNameSuccess, isRealNameExpectBC and
     * isToBindCard; any other value, including null, makes those checks false.
     */
    private String status;    // 实名认证状态
    /**
     * "17" makes isVip true and selects the VIP permission array; "03", "15" and "16" select other
     * arrays in the builders. It must be set before a builder is called, because the builders call
     * equals on it directly.
     */
    private String roleType;   // 账户类型
    private String token;      //唯一标记令牌
    /**
     * Shared result object for the permission builders. They refill its icons and labels in place
     * and return the same instance, so a caller holding an earlier return value sees later
     * rebuilds. Only the no-argument constructor creates it up front; the other constructors leave
     * it null until a builder or setter runs.
     */
    private HomePermission mHomePermission;//主页权限

    public String getRiseIncomeFlag() {
        return riseIncomeFlag;
    }

    public void setRiseIncomeFlag(String riseIncomeFlag) {
        this.riseIncomeFlag = riseIncomeFlag;
    }

    /**
     * Returns true only for the exact string "1"; TextUtils.equals treats null as unequal, so an
     * unset flag hides the rise-income display.
     */
    public boolean isShowRiseIncome() {
        return TextUtils.equals("1", riseIncomeFlag);
    }

    //判断是否需要认证
    public boolean needXwAuth() {
        // Both this and xwAuthComplete return false for any account whose roleType is not "17".
        // For a VIP, an unset or non-"1" xwAuthFlag means authentication is still needed. For
        // example, roleType "17" with xwAuthFlag "2" gives true here and false in xwAuthComplete.
        return isVip() && !TextUtils.equals(xwAuthFlag, "1");
    }

    public boolean xwAuthComplete() {

        return isVip() && TextUtils.equals(xwAuthFlag, "1");
    }

    /**
     * Maps xwAuthFlag to a label: "0" and "3" share the "needs supplement" text, "1" is complete
     * and "2" is pending review. Any other non-empty value matches no case and keeps the default
     * "not authenticated" label, as null or empty does.
     */
    public String getXwAuthStatusDesc() {
        String desc = "未认证";
        // The emptiness test must come first: a switch on a null String throws
        // NullPointerException, so without it an unset flag would crash instead of returning the
        // default label.
        if (!TextUtils.isEmpty(xwAuthFlag)) {
            switch (xwAuthFlag) {
                case "0":
                case "3":
                    desc = "待补充";
                    break;
                case "1":
                    desc = "已完成";
                    break;
                case "2":
                    desc = "待审核";
                    break;
            }
        }
        return desc;
    }

    //需要补全认证信息
    public boolean xwNeedSuppleInfo() {
        //从未进行认证，或者待补充状态
        return TextUtils.equals(mchtAuthStatus, "1") && (TextUtils.equals("0", xwAuthFlag) || TextUtils.equals("3", xwAuthFlag));
    }

    //用户商户号认证是否已经完成
    public boolean isDoneMchtAuth() {
        // Exact match on "2"; null or any other code, such as "1", returns false.
        return TextUtils.equals(mchtAuthStatus, "2");
    }

    /**
     * VIP means the exact roleType "17". The same code picks the VIP permission array in both
     * builders, and needXwAuth and xwAuthComplete depend on this result.
     */
    public boolean isVip() {
        return TextUtils.equals(roleType, "17");
    }

    /**
     * 标志是否显示锁屏按钮
     */
    private String accountFlag;

    /**
     * "1" is the only value that makes isCanOperationRewardDispatch true.
     */
    private String rewardSwt;
    /**
     * The helpers read these codes: "0" and "3" need supplementary info, "1" is complete and "2"
     * is pending review. getXwAuthStatusDesc, needXwAuth, xwAuthComplete and xwNeedSuppleInfo all
     * read this field.
     */
    private String xwAuthFlag; //认证状态
    /**
     * xwNeedSuppleInfo is true only when this is "1" and xwAuthFlag is "0" or "3". It does not
     * check isVip, and a null xwAuthFlag makes it false. isDoneMchtAuth instead requires "2".
     */
    private String mchtAuthStatus; //商户认证状态


    public String getAccountFlag() {
        return accountFlag;
    }

    public void setAccountFlag(String accountFlag) {
        this.accountFlag = accountFlag;
    }


    public boolean isShowLock() {
        // True only for "1". The first test rejects null and empty strings, and any other value
        // such as "0" fails the second.
        return !TextUtils.isEmpty(accountFlag) && TextUtils.equals("1", accountFlag);
    }


    public String getDiscountSum() {
        return discountSum;
    }

    public void setDiscountSum(String discountSum) {
        this.discountSum = discountSum;
    }

    public String getMchtAuthStatus() {
        return mchtAuthStatus;
    }

    public void setMchtAuthStatus(String mchtAuthStatus) {
        this.mchtAuthStatus = mchtAuthStatus;
    }

    public String getRewardSwt() {
        return rewardSwt;
    }

    public void setRewardSwt(String rewardSwt) {
        this.rewardSwt = rewardSwt;
    }

    /**
     * 主页是否显示充值卡弹窗
     */
    private String gasPopup;


    public String getGasPopup() {
        return gasPopup;
    }

    public void setGasPopup(String gasPopup) {
        this.gasPopup = gasPopup;
    }

    public boolean isShowHomeGasPopu() {
        // Shows the popup only for the exact two-character code "00"; "0", null or empty give
        // false.
        return !TextUtils.isEmpty(gasPopup) && TextUtils.equals("00", gasPopup);
    }

    /**
     * 充值卡数量
     */
    private String gasCardAmount;

    public String getGasCardAmount() {
        return gasCardAmount;
    }

    public void setGasCardAmount(String gasCardAmount) {
        this.gasCardAmount = gasCardAmount;
    }

    private String mbSSHAmt;  //移动支付授权的金额

    public String getMbSSHAmt() {
        return mbSSHAmt;
    }

    public void setMbSSHAmt(String mbSSHAmt) {
        this.mbSSHAmt = mbSSHAmt;
    }

    private String mobPosStatus; //移动短信终端是否开通 00开通 99未开通
    private String isFaceSignFlag; //人脸识别认证状态 1 开启 人脸认证 0 未开通
    private String faceSignStatus; // 人脸认证是否刷脸 1 已刷脸 2 未刷脸 3 刷脸成功 4 刷脸失败
    private String faceSignRefuseReason; //人脸认证失败原因

    public String getMobPosStatus() {
        return mobPosStatus;
    }

    public void setMobPosStatus(String mobPosStatus) {
        this.mobPosStatus = mobPosStatus;
    }

    public String getServiceTypeSwt() {
        return serviceTypeSwt;
    }

    public void setServiceTypeSwt(String serviceTypeSwt) {
        this.serviceTypeSwt = serviceTypeSwt;
    }

    public String getYsbXgFlag() {
        return ysbXgFlag;
    }

    public void setYsbXgFlag(String ysbXgFlag) {
        this.ysbXgFlag = ysbXgFlag;
    }

    public String getRaisePriceFlag() {
        return raisePriceFlag;
    }

    public void setRaisePriceFlag(String raisePriceFlag) {
        this.raisePriceFlag = raisePriceFlag;
    }

    public String getCryMchRewardSwFlag() {
        return cryMchRewardSwFlag;
    }

    public void setCryMchRewardSwFlag(String cryMchRewardSwFlag) {
        this.cryMchRewardSwFlag = cryMchRewardSwFlag;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getFrProfitFlag() {
        return frProfitFlag;
    }

    public void setFrProfitFlag(String frProfitFlag) {
        this.frProfitFlag = frProfitFlag;
    }

    public String getJhProfitFlag() {
        return jhProfitFlag;
    }

    public void setJhProfitFlag(String jhProfitFlag) {
        this.jhProfitFlag = jhProfitFlag;
    }

    public String getDbProfitFlag() {
        return dbProfitFlag;
    }

    public void setDbProfitFlag(String dbProfitFlag) {
        this.dbProfitFlag = dbProfitFlag;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getDaityKnotsFlag() {
        return daityKnotsFlag;
    }

    public void setDaityKnotsFlag(String daityKnotsFlag) {
        this.daityKnotsFlag = daityKnotsFlag;
    }

    public String getAgentAuth() {
        return agentAuth;
    }

    public void setAgentAuth(String agentAuth) {
        this.agentAuth = agentAuth;
    }

    /**
     * This balance is not part of getKaipiaoBalance's sum, which uses withdrawBalance and
     * rebackWithdraw instead.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getWithdrawBalance() {
        return withdrawBalance;
    }

    /**
     * Adds withdrawBalance and rebackWithdraw as doubles and formats the sum with two decimals
     * using the default locale's symbols. For example, "10.5" and "2.25" give "12.75", and "3"
     * with "0.1" gives "3.10". A null or non-numeric operand makes parseDouble throw, and the
     * catch turns that into an empty string, so callers must treat "" as an unavailable amount.
     */
    public String getKaipiaoBalance() {
        try {
            double data1 = Double.parseDouble(withdrawBalance);
            double data2 = Double.parseDouble(rebackWithdraw);
            double data3 = data1 + data2;
            // A zero sum, from e.g. "0" and "0.00", returns the literal "0.00" without building a
            // formatter.
            if (data3 == 0) {
                return "0.00";
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                return df.format(data3);
            }
        } catch (Exception e) {
            // Catches NumberFormatException from text such as "" or "abc" and NullPointerException
            // from a null field in the same way.
            return "";
        }

    }

    public void setWithdrawBalance(String withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAgentRealName() {
        return agentRealName;
    }

    public void setAgentRealName(String agentRealName) {
        this.agentRealName = agentRealName;
    }

    public String getAgentRealPhone() {
        return agentRealPhone;
    }

    public void setAgentRealPhone(String agentRealPhone) {
        this.agentRealPhone = agentRealPhone;
    }

    public String getAgnetBankName() {
        return agnetBankName;
    }

    public void setAgnetBankName(String agnetBankName) {
        this.agnetBankName = agnetBankName;
    }

    public String getAgentBankbranchid() {
        return agentBankbranchid;
    }

    public void setAgentBankbranchid(String agentBankbranchid) {
        this.agentBankbranchid = agentBankbranchid;
    }

    public String getAgentCardNo() {
        return agentCardNo;
    }

    public void setAgentCardNo(String agentCardNo) {
        this.agentCardNo = agentCardNo;
    }

    public String getTaxPoint() {
        return taxPoint;
    }

    public void setTaxPoint(String taxPoint) {
        this.taxPoint = taxPoint;
    }

    public String getGroupCd() {
        return groupCd;
    }

    public void setGroupCd(String groupCd) {
        this.groupCd = groupCd;
    }

    public String getFirstLevelAgent() {
        return firstLevelAgent;
    }

    public void setFirstLevelAgent(String firstLevelAgent) {
        this.firstLevelAgent = firstLevelAgent;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Exact, case-sensitive match on "Y"; "y", null or empty give false.
     */
    public boolean isToManFlag() {
        return !TextUtils.isEmpty(manFlag) && TextUtils.equals("Y", manFlag);
    }


    /**
     * The switches from snImportFlag to pgShow are read by the isCanOperation and show helpers
     * below, which test the exact string "1". gasFlag is the exception and tests "00"; manFlag is
     * tested against "Y".
     */
    private String snImportFlag;  //机具录入开关
    private String highFlag;     //B版开关
    private String kptxFlag;   //开票提现
    private String mchtFeeSwith;  //商户费率设置开通
    private String termFeeSwith;  //终端费率设置开通
    private String changePhoneSwith;   //修改手机号开关
    private String yxbFlag;      //营销宝显示
    private String gasFlag;      //燃气入口显示标志
    private String pgShow;         //分润显示配置1显示0隐藏
    private String manFlag;//Y 标志文化频道

    public String getManFlag() {
        return manFlag;
    }

    public void setManFlag(String manFlag) {
        this.manFlag = manFlag;
    }

    /**
     * Each of these helpers compares one switch field with a fixed code through TextUtils.equals.
     * Null counts as off, and there is no trimming or case folding, so "1 " or "01" also count as
     * off.
     */
    public boolean isCanOperationTermImport() {
        return TextUtils.equals("1", snImportFlag);
    }

    public boolean isCanOperationMchtFeeSwith() {
        return TextUtils.equals("1", mchtFeeSwith);
    }

    public boolean isCanOperationTermFeeSwith() {
        return TextUtils.equals("1", termFeeSwith);
    }

    public boolean isCanOperationChangePhoneSwith() {
        return TextUtils.equals("1", changePhoneSwith);
    }


    public boolean isCanOperationYxbFlag() {
        return TextUtils.equals("1", yxbFlag);
    }

    /**
     * gasFlag uses the two-character code "00", unlike the "1" used by the neighbouring switches,
     * so setting it to "1" leaves the gas entry hidden.
     */
    public boolean isGasFlagShow() {
        return TextUtils.equals("00", gasFlag);
    }

    public boolean isPgShow() {
        return TextUtils.equals("1", pgShow);
    }

    public boolean isCanOperationBVersion() {
        return TextUtils.equals("1", highFlag);
    }

    public boolean isCanOperationRewardDispatch() {
        return TextUtils.equals("1", rewardSwt);
    }

    public boolean isCanOperationKptx() {
        return TextUtils.equals("1", kptxFlag);
    }

    public String getGasFlag() {
        return gasFlag;
    }

    public void setGasFlag(String gasFlag) {
        this.gasFlag = gasFlag;
    }

    public String getKptxFlag() {
        return kptxFlag;
    }

    public void setKptxFlag(String kptxFlag) {
        this.kptxFlag = kptxFlag;
    }

    public String getHighFlag() {
        return highFlag;
    }

    public void setHighFlag(String highFlag) {
        this.highFlag = highFlag;
    }

    public String getMchtFeeSwith() {
        return mchtFeeSwith;
    }

    public void setMchtFeeSwith(String mchtFeeSwith) {
        this.mchtFeeSwith = mchtFeeSwith;
    }

    public String getChangePhoneSwith() {
        return changePhoneSwith;
    }

    public void setChangePhoneSwith(String changePhoneSwith) {
        this.changePhoneSwith = changePhoneSwith;
    }

    public String getYxbFlag() {
        return yxbFlag;
    }

    public void setYxbFlag(String yxbFlag) {
        this.yxbFlag = yxbFlag;
    }

    public String getPgShow() {
        return pgShow;
    }

    public void setPgShow(String pgShow) {
        this.pgShow = pgShow;
    }

    public String getTermFeeSwith() {
        return termFeeSwith;
    }

    public void setTermFeeSwith(String termFeeSwith) {
        this.termFeeSwith = termFeeSwith;
    }

    public String getSnImportFlag() {
        return snImportFlag;
    }

    public void setSnImportFlag(String snImportFlag) {
        this.snImportFlag = snImportFlag;
    }

    public String getFaceSignRefuseReason() {
        return faceSignRefuseReason;
    }

    public void setFaceSignRefuseReason(String faceSignRefuseReason) {
        this.faceSignRefuseReason = faceSignRefuseReason;
    }

    public String getFaceSignStatus() {
        return faceSignStatus;
    }

    public void setFaceSignStatus(String faceSignStatus) {
        this.faceSignStatus = faceSignStatus;
    }

    public String getIsFaceSignFlag() {
        return isFaceSignFlag;
    }

    public void setIsFaceSignFlag(String isFaceSignFlag) {
        this.isFaceSignFlag = isFaceSignFlag;
    }

    public String getProvCd() {
        return provCd;
    }

    public void setProvCd(String provCd) {
        this.provCd = provCd;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    private String provCd;
    private String provName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * Primitive, so it stays false when not passed in. isBindCard and getIsBindCard both read it,
     * and setBindCard and setIsBindCard both write it, so the two pairs are interchangeable.
     */
    private boolean isBindCard; // 是否绑卡

    /**
     * Creates the permission holder up front, so a default-constructed User returns a non-null
     * object from getmHomePermission before any builder runs; the constructors below do not do
     * this.
     */
    public User() {
        if (null == mHomePermission) {
            mHomePermission = new HomePermission();
        }
    }

    /**
     * Fills the core identity, balance, agent and switch fields. It leaves ysbXgFlag,
     * serviceTypeSwt, mobPosStatus, mbSSHAmt, gasFlag, manFlag, gasCardAmount, gasPopup,
     * accountFlag, rewardSwt, xwAuthFlag, mchtAuthStatus, the alert and broadcast flags,
     * riseIncomeFlag, discountSum and mHomePermission null until their setters run.
     */
    public User(String accountNo, int pwdErrTimes, String roleCode, Long id, String mobile, String profitRate, String isAuthFlag, String dtLostmod, String pwd, String dtCreate, String bankAcctNo, String bankAcctName, String daityKnotsFlag, String agentAuth, String balance, String withdrawBalance, String pid, String agentRealName, String agentRealPhone, String agnetBankName, String agentBankbranchid, String agentCardNo, String taxPoint, String rebackWithdraw, String activityType, String frProfitFlag, String jhProfitFlag, String dbProfitFlag, String cryMchRewardSwFlag, String mchtCd, String agentLevel, String raisePriceFlag, String groupCd, String cardNo, String firstLevelAgent, String isAgent, String status, String roleType, String token, String realName, String provCd, String provName, String isFaceSignFlag, String faceSignStatus, String faceSignRefuseReason, String snImportFlag, String highFlag, String kptxFlag, String mchtFeeSwith, String termFeeSwith, String changePhoneSwith, String yxbFlag, String pgShow, boolean isBindCard) {
        this.accountNo = accountNo;
        this.pwdErrTimes = pwdErrTimes;
        this.roleCode = roleCode;
        this.id = id;
        this.mobile = mobile;
        this.profitRate = profitRate;
        this.isAuthFlag = isAuthFlag;
        this.dtLostmod = dtLostmod;
        this.pwd = pwd;
        this.dtCreate = dtCreate;
        this.bankAcctNo = bankAcctNo;
        this.bankAcctName = bankAcctName;
        this.daityKnotsFlag = daityKnotsFlag;
        this.agentAuth = agentAuth;
        this.balance = balance;
        this.withdrawBalance = withdrawBalance;
        this.pid = pid;
        this.agentRealName = agentRealName;
        this.agentRealPhone = agentRealPhone;
        this.agnetBankName = agnetBankName;
        this.agentBankbranchid = agentBankbranchid;
        this.agentCardNo = agentCardNo;
        this.taxPoint = taxPoint;
        this.rebackWithdraw = rebackWithdraw;
        this.activityType = activityType;
        this.frProfitFlag = frProfitFlag;
        this.jhProfitFlag = jhProfitFlag;
        this.dbProfitFlag = dbProfitFlag;
        this.cryMchRewardSwFlag = cryMchRewardSwFlag;
        this.mchtCd = mchtCd;
        this.agentLevel = agentLevel;
        this.raisePriceFlag = raisePriceFlag;
        this.groupCd = groupCd;
        this.cardNo = cardNo;
        this.firstLevelAgent = firstLevelAgent;
        this.isAgent = isAgent;
        this.status = status;
        this.roleType = roleType;
        this.token = token;
        this.realName = realName;
        this.provCd = provCd;
        this.provName = provName;
        this.isFaceSignFlag = isFaceSignFlag;
        this.faceSignStatus = faceSignStatus;
        this.faceSignRefuseReason = faceSignRefuseReason;
        this.snImportFlag = snImportFlag;
        this.highFlag = highFlag;
        this.kptxFlag = kptxFlag;
        this.mchtFeeSwith = mchtFeeSwith;
        this.termFeeSwith = termFeeSwith;
        this.changePhoneSwith = changePhoneSwith;
        this.yxbFlag = yxbFlag;
        this.pgShow = pgShow;
        this.isBindCard = isBindCard;
    }

    /**
     * Adds ysbXgFlag, serviceTypeSwt, mobPosStatus, mbSSHAmt, gasFlag, manFlag, gasCardAmount,
     * gasPopup, accountFlag and rewardSwt to the previous set. It still leaves xwAuthFlag,
     * mchtAuthStatus, the alert and broadcast flags, riseIncomeFlag and discountSum null. With so
     * many adjacent String parameters, a call that swaps two arguments still compiles and stores
     * values in the wrong fields.
     */
    public User(String accountNo, int pwdErrTimes, String roleCode, Long id, String mobile, String profitRate, String isAuthFlag, String dtLostmod, String pwd, String dtCreate, String bankAcctNo, String bankAcctName, String ysbXgFlag, String daityKnotsFlag, String agentAuth, String balance, String withdrawBalance, String pid, String agentRealName, String agentRealPhone, String agnetBankName, String agentBankbranchid, String agentCardNo, String taxPoint, String rebackWithdraw, String activityType, String frProfitFlag, String jhProfitFlag, String dbProfitFlag, String cryMchRewardSwFlag, String mchtCd, String agentLevel, String raisePriceFlag, String serviceTypeSwt, String groupCd, String cardNo, String firstLevelAgent, String isAgent, String status, String roleType, String token, String realName, String provCd, String provName, String isFaceSignFlag, String faceSignStatus, String faceSignRefuseReason, String snImportFlag, String highFlag, String kptxFlag, String mchtFeeSwith, String termFeeSwith, String changePhoneSwith, String yxbFlag, String pgShow, String mobPosStatus, String mbSSHAmt, String gasFlag, String manFlag, String gasCardAmount, String gasPopup, String accountFlag, String rewardSwt, boolean isBindCard) {
        this.accountNo = accountNo;
        this.pwdErrTimes = pwdErrTimes;
        this.roleCode = roleCode;
        this.id = id;
        this.mobile = mobile;
        this.profitRate = profitRate;
        this.isAuthFlag = isAuthFlag;
        this.dtLostmod = dtLostmod;
        this.pwd = pwd;
        this.dtCreate = dtCreate;
        this.bankAcctNo = bankAcctNo;
        this.bankAcctName = bankAcctName;
        this.ysbXgFlag = ysbXgFlag;
        this.daityKnotsFlag = daityKnotsFlag;
        this.agentAuth = agentAuth;
        this.balance = balance;
        this.withdrawBalance = withdrawBalance;
        this.pid = pid;
        this.agentRealName = agentRealName;
        this.agentRealPhone = agentRealPhone;
        this.agnetBankName = agnetBankName;
        this.agentBankbranchid = agentBankbranchid;
        this.agentCardNo = agentCardNo;
        this.taxPoint = taxPoint;
        this.rebackWithdraw = rebackWithdraw;
        this.activityType = activityType;
        this.frProfitFlag = frProfitFlag;
        this.jhProfitFlag = jhProfitFlag;
        this.dbProfitFlag = dbProfitFlag;
        this.cryMchRewardSwFlag = cryMchRewardSwFlag;
        this.mchtCd = mchtCd;
        this.agentLevel = agentLevel;
        this.raisePriceFlag = raisePriceFlag;
        this.serviceTypeSwt = serviceTypeSwt;
        this.groupCd = groupCd;
        this.cardNo = cardNo;
        this.firstLevelAgent = firstLevelAgent;
        this.isAgent = isAgent;
        this.status = status;
        this.roleType = roleType;
        this.token = token;
        this.realName = realName;
        this.provCd = provCd;
        this.provName = provName;
        this.isFaceSignFlag = isFaceSignFlag;
        this.faceSignStatus = faceSignStatus;
        this.faceSignRefuseReason = faceSignRefuseReason;
        this.snImportFlag = snImportFlag;
        this.highFlag = highFlag;
        this.kptxFlag = kptxFlag;
        this.mchtFeeSwith = mchtFeeSwith;
        this.termFeeSwith = termFeeSwith;
        this.changePhoneSwith = changePhoneSwith;
        this.yxbFlag = yxbFlag;
        this.pgShow = pgShow;
        this.mobPosStatus = mobPosStatus;
        this.mbSSHAmt = mbSSHAmt;
        this.gasFlag = gasFlag;
        this.manFlag = manFlag;
        this.gasCardAmount = gasCardAmount;
        this.gasPopup = gasPopup;
        this.accountFlag = accountFlag;
        this.rewardSwt = rewardSwt;
        this.isBindCard = isBindCard;
    }

    /**
     * Also fills xwAuthFlag, mchtAuthStatus, alertSwitchFlag, broadcastSwitchFlag and
     * riseIncomeFlag, but not discountSum. Its parameter order differs from the next constructor:
     * here riseIncomeFlag comes last, after isBindCard, and manFlag comes before the alert and
     * broadcast flags. Callers moving between the two must reorder their arguments.
     */
    public User(String accountNo, int pwdErrTimes, String roleCode, Long id, String mobile, String profitRate, String isAuthFlag, String dtLostmod, String pwd, String dtCreate, String bankAcctNo, String bankAcctName, String ysbXgFlag, String daityKnotsFlag, String agentAuth, String balance, String withdrawBalance, String pid, String agentRealName, String agentRealPhone, String agnetBankName, String agentBankbranchid, String agentCardNo, String taxPoint, String rebackWithdraw, String activityType, String frProfitFlag, String jhProfitFlag, String dbProfitFlag, String cryMchRewardSwFlag, String mchtCd, String agentLevel, String raisePriceFlag, String serviceTypeSwt, String mobPosStatus, String mbSSHAmt, String gasCardAmount, String gasPopup, String accountFlag, String rewardSwt, String xwAuthFlag, String mchtAuthStatus, String groupCd, String cardNo, String firstLevelAgent, String isAgent, String status, String roleType, String token, String realName, String provCd, String provName, String isFaceSignFlag, String faceSignStatus, String faceSignRefuseReason, String snImportFlag, String highFlag, String kptxFlag, String mchtFeeSwith, String termFeeSwith, String changePhoneSwith, String yxbFlag, String pgShow, String gasFlag, String manFlag, String alertSwitchFlag, String broadcastSwitchFlag, boolean isBindCard, String riseIncomeFlag) {
        this.accountNo = accountNo;
        this.pwdErrTimes = pwdErrTimes;
        this.roleCode = roleCode;
        this.id = id;
        this.mobile = mobile;
        this.profitRate = profitRate;
        this.isAuthFlag = isAuthFlag;
        this.dtLostmod = dtLostmod;
        this.pwd = pwd;
        this.dtCreate = dtCreate;
        this.bankAcctNo = bankAcctNo;
        this.bankAcctName = bankAcctName;
        this.ysbXgFlag = ysbXgFlag;
        this.daityKnotsFlag = daityKnotsFlag;
        this.agentAuth = agentAuth;
        this.balance = balance;
        this.withdrawBalance = withdrawBalance;
        this.pid = pid;
        this.agentRealName = agentRealName;
        this.agentRealPhone = agentRealPhone;
        this.agnetBankName = agnetBankName;
        this.agentBankbranchid = agentBankbranchid;
        this.agentCardNo = agentCardNo;
        this.taxPoint = taxPoint;
        this.rebackWithdraw = rebackWithdraw;
        this.activityType = activityType;
        this.frProfitFlag = frProfitFlag;
        this.jhProfitFlag = jhProfitFlag;
        this.dbProfitFlag = dbProfitFlag;
        this.cryMchRewardSwFlag = cryMchRewardSwFlag;
        this.mchtCd = mchtCd;
        this.agentLevel = agentLevel;
        this.raisePriceFlag = raisePriceFlag;
        this.serviceTypeSwt = serviceTypeSwt;
        this.mobPosStatus = mobPosStatus;
        this.mbSSHAmt = mbSSHAmt;
        this.gasCardAmount = gasCardAmount;
        this.gasPopup = gasPopup;
        this.accountFlag = accountFlag;
        this.rewardSwt = rewardSwt;
        this.xwAuthFlag = xwAuthFlag;
        this.mchtAuthStatus = mchtAuthStatus;
        this.groupCd = groupCd;
        this.cardNo = cardNo;
        this.firstLevelAgent = firstLevelAgent;
        this.isAgent = isAgent;
        this.status = status;
        this.roleType = roleType;
        this.token = token;
        this.realName = realName;
        this.provCd = provCd;
        this.provName = provName;
        this.isFaceSignFlag = isFaceSignFlag;
        this.faceSignStatus = faceSignStatus;
        this.faceSignRefuseReason = faceSignRefuseReason;
        this.snImportFlag = snImportFlag;
        this.highFlag = highFlag;
        this.kptxFlag = kptxFlag;
        this.mchtFeeSwith = mchtFeeSwith;
        this.termFeeSwith = termFeeSwith;
        this.changePhoneSwith = changePhoneSwith;
        this.yxbFlag = yxbFlag;
        this.pgShow = pgShow;
        this.gasFlag = gasFlag;
        this.manFlag = manFlag;
        this.alertSwitchFlag = alertSwitchFlag;
        this.broadcastSwitchFlag = broadcastSwitchFlag;
        this.isBindCard = isBindCard;
        this.riseIncomeFlag = riseIncomeFlag;
    }


    /**
     * Sets every field except mHomePermission, including discountSum, which no other constructor
     * accepts. Here riseIncomeFlag sits right after ysbXgFlag, and manFlag follows the alert and
     * broadcast flags.
     */
    public User(String accountNo, int pwdErrTimes, String roleCode, Long id, String mobile, String profitRate, String isAuthFlag, String dtLostmod, String pwd, String dtCreate, String bankAcctNo, String bankAcctName, String ysbXgFlag, String riseIncomeFlag, String daityKnotsFlag, String agentAuth, String balance, String discountSum, String withdrawBalance, String pid, String agentRealName, String agentRealPhone, String agnetBankName, String agentBankbranchid, String agentCardNo, String taxPoint, String rebackWithdraw, String activityType, String frProfitFlag, String jhProfitFlag, String dbProfitFlag, String cryMchRewardSwFlag, String mchtCd, String agentLevel, String raisePriceFlag, String serviceTypeSwt, String mobPosStatus, String mbSSHAmt, String gasCardAmount, String gasPopup, String accountFlag, String rewardSwt, String xwAuthFlag, String mchtAuthStatus, String groupCd, String cardNo, String firstLevelAgent, String isAgent, String status, String roleType, String token, String realName, String provCd, String provName, String isFaceSignFlag, String faceSignStatus, String faceSignRefuseReason, String snImportFlag, String highFlag, String kptxFlag, String mchtFeeSwith, String termFeeSwith, String changePhoneSwith, String yxbFlag, String pgShow, String gasFlag, String alertSwitchFlag, String broadcastSwitchFlag, String manFlag, boolean isBindCard) {
        this.accountNo = accountNo;
        this.pwdErrTimes = pwdErrTimes;
        this.roleCode = roleCode;
        this.id = id;
        this.mobile = mobile;
        this.profitRate = profitRate;
        this.isAuthFlag = isAuthFlag;
        this.dtLostmod = dtLostmod;
        this.pwd = pwd;
        this.dtCreate = dtCreate;
        this.bankAcctNo = bankAcctNo;
        this.bankAcctName = bankAcctName;
        this.ysbXgFlag = ysbXgFlag;
        this.riseIncomeFlag = riseIncomeFlag;
        this.daityKnotsFlag = daityKnotsFlag;
        this.agentAuth = agentAuth;
        this.balance = balance;
        this.discountSum = discountSum;
        this.withdrawBalance = withdrawBalance;
        this.pid = pid;
        this.agentRealName = agentRealName;
        this.agentRealPhone = agentRealPhone;
        this.agnetBankName = agnetBankName;
        this.agentBankbranchid = agentBankbranchid;
        this.agentCardNo = agentCardNo;
        this.taxPoint = taxPoint;
        this.rebackWithdraw = rebackWithdraw;
        this.activityType = activityType;
        this.frProfitFlag = frProfitFlag;
        this.jhProfitFlag = jhProfitFlag;
        this.dbProfitFlag = dbProfitFlag;
        this.cryMchRewardSwFlag = cryMchRewardSwFlag;
        this.mchtCd = mchtCd;
        this.agentLevel = agentLevel;
        this.raisePriceFlag = raisePriceFlag;
        this.serviceTypeSwt = serviceTypeSwt;
        this.mobPosStatus = mobPosStatus;
        this.mbSSHAmt = mbSSHAmt;
        this.gasCardAmount = gasCardAmount;
        this.gasPopup = gasPopup;
        this.accountFlag = accountFlag;
        this.rewardSwt = rewardSwt;
        this.xwAuthFlag = xwAuthFlag;
        this.mchtAuthStatus = mchtAuthStatus;
        this.groupCd = groupCd;
        this.cardNo = cardNo;
        this.firstLevelAgent = firstLevelAgent;
        this.isAgent = isAgent;
        this.status = status;
        this.roleType = roleType;
        this.token = token;
        this.realName = realName;
        this.provCd = provCd;
        this.provName = provName;
        this.isFaceSignFlag = isFaceSignFlag;
        this.faceSignStatus = faceSignStatus;
        this.faceSignRefuseReason = faceSignRefuseReason;
        this.snImportFlag = snImportFlag;
        this.highFlag = highFlag;
        this.kptxFlag = kptxFlag;
        this.mchtFeeSwith = mchtFeeSwith;
        this.termFeeSwith = termFeeSwith;
        this.changePhoneSwith = changePhoneSwith;
        this.yxbFlag = yxbFlag;
        this.pgShow = pgShow;
        this.gasFlag = gasFlag;
        this.alertSwitchFlag = alertSwitchFlag;
        this.broadcastSwitchFlag = broadcastSwitchFlag;
        this.manFlag = manFlag;
        this.isBindCard = isBindCard;
    }

    /**
     * 更多账单置顶轮询开关
     */
    private String alertSwitchFlag;

    /**
     * 首页公告轮询
     */
    private String broadcastSwitchFlag;

    /**
     * Returns "" instead of null or empty, so callers can compare or display it without a null
     * check; the stored field keeps whatever was set. getBroadcastSwitchFlag below works the same
     * way.
     */
    public String getAlertSwitchFlag() {
        return TextUtils.isEmpty(alertSwitchFlag) ? "" : alertSwitchFlag;
    }

    public void setAlertSwitchFlag(String alertSwitchFlag) {
        this.alertSwitchFlag = alertSwitchFlag;
    }

    public String getBroadcastSwitchFlag() {
        return TextUtils.isEmpty(broadcastSwitchFlag) ? "" : broadcastSwitchFlag;
    }

    public void setBroadcastSwitchFlag(String broadcastSwitchFlag) {
        this.broadcastSwitchFlag = broadcastSwitchFlag;
    }

    /**
     * Second operand of getKaipiaoBalance, alongside withdrawBalance.
     */
    public String getRebackWithdraw() {
        return rebackWithdraw;
    }

    public void setRebackWithdraw(String rebackWithdraw) {
        this.rebackWithdraw = rebackWithdraw;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Builds the home permission list from roleType, using the alternate partner array for "03"
     * and no case for "16". For an unmatched roleType it writes null labels and icons into the
     * shared holder, clearing any earlier list. roleType must be non-null, because equals is
     * called on it.
     */
    public HomePermission getUserPermission1(Context context) {
        // Creating the holder here lets the builder work for objects made by the constructors that
        // leave it null.
        if (null == mHomePermission) {
            mHomePermission = new HomePermission();
        }
        String[] userPermission = null;
        String[] permission = null;
        int[] icons = null;
        if (roleType.equals("17")) {
            userPermission = context.getResources().getStringArray(R.array.array_sfb_vip_permission);
        } else if (roleType.equals("03")) {
            userPermission = context.getResources().getStringArray(R.array.array_partner_permission1);
        } else if (roleType.equals("15")) {
            userPermission = context.getResources().getStringArray(R.array.array_commercial_tenant_permission);
        }
        if (userPermission != null) {
            // Labels and icons are parallel arrays of the same length, so index i in one matches
            // index i in the other.
            permission = new String[userPermission.length];
            icons = new int[userPermission.length];
            String[] up;
            // 每项格式为 "权限名:图标资源名"
            for (int i = 0; i < userPermission.length; i++) {
                // Each entry must contain a colon, because up[1] is read unconditionally; an entry
                // without one throws ArrayIndexOutOfBoundsException. For an entry "A:b", the label
                // is "A" and the icon is the id of drawable "b" in this package. getIdentifier
                // returns 0 when no such drawable exists.
                up = userPermission[i].split(":");
                permission[i] = up[0];
                icons[i] = context.getResources().getIdentifier(up[1], "drawable", context.getPackageName());
            }
        }
        if (mHomePermission != null) {
            // Both setters run on the same holder on each call, replacing the previous result
            // rather than appending to it.
            mHomePermission.setIcons(icons);
            mHomePermission.setPermission(permission);
        }
        return mHomePermission;
    }


    /**
     * Follows the same steps as getUserPermission1, but partner accounts ("03") get one of two
     * arrays, and roleType "16" has its own array. Other roleType values yield null labels and
     * icons, and a null roleType throws before any array is chosen.
     */
    public HomePermission getUserPermission(Context context) {
        if (null == mHomePermission) {
            mHomePermission = new HomePermission();
        }
        String[] userPermission = null;
        String[] permission = null;
        int[] icons = null;
        if (roleType.equals("17")) {
            userPermission = context.getResources().getStringArray(R.array.array_sfb_vip_permission);
        } else if (roleType.equals("03")) {
            LogUtils.loge("IsAgent=" + SfbApplication.mUser.getIsAgent());
            // The choice reads isAgent from the static SfbApplication.mUser, not from this object,
            // so it throws NullPointerException when that static user is unset. For any User other
            // than that one, the branch follows the static user's flag. "1".equals tolerates a
            // null isAgent, which selects the general partner array.
            if ("1".equals(SfbApplication.mUser.getIsAgent())) {
                LogUtils.loge("没有费率变更");
                userPermission = context.getResources().getStringArray(R.array.array_partner_permission2);
            } else {
                userPermission = context.getResources().getStringArray(R.array.array_partner_permission);
            }


        } else if (roleType.equals("15")) {
            userPermission = context.getResources().getStringArray(R.array.array_commercial_tenant_permission);
        } else if (roleType.equals("16")) {
            userPermission = context.getResources().getStringArray(R.array.array_salesman_permission);
        }
        if (userPermission != null) {
            permission = new String[userPermission.length];
            icons = new int[userPermission.length];
            String[] up;
            // 每项格式为 "权限名:图标资源名"
            for (int i = 0; i < userPermission.length; i++) {
                up = userPermission[i].split(":");
                permission[i] = up[0];
                icons[i] = context.getResources().getIdentifier(up[1], "drawable", context.getPackageName());
            }
        }
        if (mHomePermission != null) {
            mHomePermission.setIcons(icons);
            mHomePermission.setPermission(permission);
        }
        return mHomePermission;
    }


    /**
     * Both this and setmHomePermission assign the same field. A holder passed here is the one the
     * builders fill later, and passing null makes the next builder call create a fresh one.
     */
    public void setHomePermission(HomePermission mHomePermission) {
        this.mHomePermission = mHomePermission;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public int getPwdErrTimes() {
        return pwdErrTimes;
    }

    public void setPwdErrTimes(int pwdErrTimes) {
        this.pwdErrTimes = pwdErrTimes;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Like getAlertSwitchFlag, maps a null or empty mobile to "".
     */
    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getIsAuthFlag() {
        return isAuthFlag;
    }

    public void setIsAuthFlag(String isAuthFlag) {
        this.isAuthFlag = isAuthFlag;
    }

    public String getDtLostmod() {
        return dtLostmod;
    }

    public void setDtLostmod(String dtLostmod) {
        this.dtLostmod = dtLostmod;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDtCreate() {
        return dtCreate;
    }

    public void setDtCreate(String dtCreate) {
        this.dtCreate = dtCreate;
    }

    public String getBankAcctNo() {
        return bankAcctNo;
    }

    public void setBankAcctNo(String bankAcctNo) {
        this.bankAcctNo = bankAcctNo;
    }

    public String getBankAcctName() {
        return bankAcctName;
    }

    public void setBankAcctName(String bankAcctName) {
        this.bankAcctName = bankAcctName;
    }

    /**
     * True for status "00", "05" or "07". isToBindCard tests the same three codes, while
     * isRealNameExpectBC drops "05".
     */
    public boolean isRealNameSuccess() {

        return TextUtils.equals("00", status) || TextUtils.equals("05", status) || TextUtils.equals("07", status);

    }

    /**
     * Narrower than isRealNameSuccess: a status of "05" counts as real-name success there but
     * returns false here.
     */
    public boolean isRealNameExpectBC() {
        return TextUtils.equals("00", status) || TextUtils.equals("07", status);

    }

    /**
     * Tests the same three codes as isRealNameSuccess, so the two give identical answers for every
     * status value.
     */
    public boolean isToBindCard() {
        return TextUtils.equals("00", status) || TextUtils.equals("05", status) || TextUtils.equals("07", status);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists only part of the state: identity, login, bank, role, group, balance and binding fields
     * plus the permission holder, leaving out the switch flags and agent details. Values are
     * concatenated as they are, so unset fields print as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "accountNo='" + accountNo + '\'' +
                ", pwdErrTimes=" + pwdErrTimes +
                ", roleCode='" + roleCode + '\'' +
                ", id=" + id +
                ", mobile='" + mobile + '\'' +
                ", profitRate='" + profitRate + '\'' +
                ", isAuthFlag='" + isAuthFlag + '\'' +
                ", dtLostmod='" + dtLostmod + '\'' +
                ", pwd='" + pwd + '\'' +
                ", dtCreate='" + dtCreate + '\'' +
                ", bankAcctNo='" + bankAcctNo + '\'' +
                ", bankAcctName='" + bankAcctName + '\'' +
                ", status='" + status + '\'' +
                ", roleType='" + roleType + '\'' +
                ", mHomePermission=" + mHomePermission +
                ", token='" + token + '\'' +
                ", groupCd='" + groupCd + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", isAgent='" + isAgent + '\'' +
                ", firstLevelAgent='" + firstLevelAgent + '\'' +
                ", realName='" + realName + '\'' +
                ", isBindCard=" + isBindCard +
                ", withdrawBalance=" + withdrawBalance +
                ", balance=" + balance +
                '}';
    }

    public void setBindCard(boolean bindCard) {
        isBindCard = bindCard;
    }

    public boolean isBindCard() {
        return isBindCard;
    }

    public HomePermission getmHomePermission() {
        return mHomePermission;
    }

    /**
     * Same effect as setHomePermission.
     */
    public void setmHomePermission(HomePermission mHomePermission) {
        this.mHomePermission = mHomePermission;
    }

    public boolean getIsBindCard() {
        return isBindCard;
    }

    public void setIsBindCard(boolean bindCard) {
        isBindCard = bindCard;
    }

    /**
     * Returns the raw code, unlike getXwAuthStatusDesc, so null stays null here.
     */
    public String getXwAuthFlag() {
        return xwAuthFlag;
    }

    public void setXwAuthFlag(String xwAuthFlag) {
        this.xwAuthFlag = xwAuthFlag;
    }
}
