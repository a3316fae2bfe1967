/*
 * Keeps the Chinese prompt, progress and result texts for the terminal's operations as static
 * String fields of a final class with no methods, so callers read them by name, for example
 * Messages.consumeSuccess. Only queryingTradeInfo and queryingLastTrade are final. Any code may
 * reassign the other fields, and a reassignment replaces the text for later reads. Texts come in
 * groups: in-progress texts, many of which start with "正在", and success and failure texts for the
 * same operation, usually named with Success and Failed suffixes.
 */
package com.zallalin.terminal;

/**
 * Message management class
 * Holds the prompt and result texts shown to the user
 */
public final class Messages {

    /**
     * Being static final and initialized with a literal, this and the next field are compile-time
     * constants, which javac copies into each class that uses them; editing the text takes effect
     * there only after those classes are recompiled.
     */
    public static final String queryingTradeInfo="正在查询交易信息。";
    public static final String queryingLastTrade="正在查询末笔交易。";

    // ========== Common button and message constants ==========
    public static String confirm = "确定"; // 确认按钮
    /**
     * Like confirm above, this and every later field is a plain static variable read at run time,
     * so assigning a new value changes what later readers get without recompiling them.
     */
    public static String cancel = "取消"; // 取消按钮
    public static String tipMessage = "提示信息"; // 提示信息标题

    // ========== Error messages ==========
    public static String tradeFailedCommError = "交易失败，与金融手柄通讯异常，请查询卡内余额！"; // 交易失败，通信异常

    // ========== Handle related messages ==========
    public static String handlingServerData = "处理服务器返回数据。"; // 处理服务器返回数据的过程信息
    public static String buildingDeviceData = "生成设备处理数据。"; // 生成设备处理数据的过程信息
    /**
     * Shorter form of the communication-error text; tradeFailedCommError above adds that the trade
     * failed and asks the user to check the card balance.
     */
    public static String handleCommError = "与金融手柄通信异常！";
    public static String backendComm = "与后台通信。";
    public static String signInPrompt = "正在签到，请在手柄上输入操作员密码。";
    public static String signInSuccess = "签到成功！";
    /**
     * Failure texts such as this one carry no closing punctuation, while most success texts, such
     * as signInSuccess, end with a full-width exclamation mark.
     */
    public static String signInFailed = "签到失败";
    public static String errorMessage = "错误信息";
    public static String completeOnHandle = "请在金融手柄上完成操作";
    public static String handlingDeviceData = "处理设备返回数据。";

    // ========== Transaction related messages ==========
    public static String consumeSuccess = "消费成功！";
    /**
     * Sits between the consume pair but belongs to the renewal operation, whose progress text is
     * processingRenew further down.
     */
    public static String renewSuccess = "续费成功！";
    public static String consumeFailed = "消费失败";
    public static String consumeVoidSuccess = "消费撤销成功！";
    public static String consumeVoidFailed = "消费撤销失败";
    public static String settleSuccess = "批结算成功！";
    public static String settleFailed = "批结算失败";
    public static String clearReversalSuccess = "清除冲正标志成功！";
    public static String clearPrintSuccess = "清除打印标志成功！";
    public static String clearReversalFailed = "清除冲正标志失败";
    public static String balanceQuerySuccess = "余额查询成功！";
    public static String balanceQueryFailed = "余额查询失败";
    public static String generatingHandleParams = "正在生成金融手柄参数。";
    public static String queryPosParamSuccess = "查询POS参数成功！";
    public static String queryPosParamFailed = "查询POS参数失败";
    public static String analyzingHandleStatus = "正在分析金融手柄状态。";
    public static String queryStatusFailed = "查询状态失败";
    public static String queryStatusSuccess = "查询状态成功";
    public static String queryingTradeDetail = "正在查询交易明细。";
    public static String generatingTradeDetail = "正在生成交易明细信息。";
    public static String queryTradeDetailSuccess = "查询交易明细信息成功！";
    public static String queryTradeDetailFailed = "查询交易明细失败";
    public static String preAuthCompleteSuccess = "预授权完成成功！";
    public static String preAuthCompleteFailed = "预授权完成失败";
    public static String preAuthSuccess = "预授权成功！";
    /**
     * Placed among the pre-authorization texts but belongs to the upgrade-address request, whose
     * progress text is requestingUpgradeAddr.
     */
    public static String requestUpgradeAddrSuccess = "请求升级地址成功！";
    public static String preAuthFailed = "预授权失败";
    public static String readingTradeDetail = "正在读取交易明细数据。";
    public static String readTradeDetailSuccess = "交易明细数据读取成功！";
    public static String readTradeDetailFailed = "交易明细数据读取失败";
    public static String reversalSuccess = "冲正成功！";
    public static String reversalFailed = "冲正失败";
    /**
     * These two progress texts end without the full-width full stop that gettingSetParamResult and
     * similar texts carry.
     */
    public static String settingPosParams = "正在设置POS参数";
    public static String requestingUpgradeAddr = "正在请求升级地址";
    public static String gettingSetParamResult = "正在获取设置参数结果。";
    public static String paramSetSuccess = "参数设置成功！";
    public static String paramSetFailed = "参数设置失败";

    // ========== Authentication and initialization related messages ==========
    public static String signOutSuccess = "签退成功！";
    public static String onlineInitSuccess = "联机初始化成功！";
    public static String signOutFailed = "签退失败";

    // ========== Other business related messages ==========
    public static String transferSuccess = "转账成功！";
    public static String transferFailed = "转账失败";
    public static String preAuthCompleteVoidSuccess = "预授权完成撤销成功！";
    public static String preAuthCompleteVoidFailed = "预授权完成撤销失败";
    public static String preAuthVoidSuccess = "预授权撤销成功！";
    public static String preAuthVoidFailed = "预授权撤销失败";

    // ========== Operation processing messages ==========
    public static String settling = "正在批结算";
    public static String clearingReversalFlag = "正在清除冲正标志";
    public static String clearingPrintFlag = "正在清除打印标志";
    public static String queryingBalance = "正在查询余额";
    public static String queryingPosParams = "正在查询POS参数";
    public static String queryingPosStatus = "正在查询POS状态";
    public static String processingConsume = "正在处理消费";
    public static String processingRenew = "正在处理续费";
    public static String processingPreAuthComplete = "正在处理预授权完成";
    public static String processingPreAuth = "正在处理预授权";
    /**
     * Unlike readingTradeDetail, this text has no "正在" prefix, so it reads as a label rather than
     * an in-progress message.
     */
    public static String readTradeDetailRecords = "读取交易明细数据";
    public static String reversing = "正在冲正";
    public static String signingIn = "正在签到";
    public static String signingOut = "正在签退";
    public static String onlineInitializing = "正在联机初始化";
    public static String processingTransfer = "正在处理转账";
    public static String processingConsumeVoid = "正在处理消费撤销";
    public static String processingPreAuthCompleteVoid = "正在处理预授权完成撤销";
    public static String processingPreAuthVoid = "正在处理预授权撤销";
    public static String processingFileTransfer = "正在处理文件传输";
    public static String processingFileTransferNotice = "正在处理文件传输通知";
    public static String processingFileTransferRequest = "正在处理文件传输请求";
    public static String processingFirmwareUpgradeRequest = "正在处理固件升级请求";
    public static String sendCommandToDevice = "发送指令到设备";
    /**
     * The start texts sit alongside the "正在" progress texts for the same operations,
     * processingConsume and processingConsumeVoid.
     */
    public static String startConsumeVoid = "开始处理消费撤销";
    public static String startConsume = "开始处理消费";
    public static String illegalDeviceState = "设备状态非法";
    /**
     * Some failure texts add what the user should do next, here and in readDetailFailedPrintLater,
     * which says the detail can be printed manually later.
     */
    public static String reversalFailedContactIssuer = "冲正失败，请联系发卡行！";
    public static String readDetailAfterSettleFailed = "批结算后读取交易明细失败";
    public static String readDetailFailedPrintLater = "读取交易明细失败，您可以在稍后手动打印交易明细";
    /**
     * Expiry notice addressed to the user, asking for renewal to keep using the software.
     */
    public static String softwareExpired = "尊敬的用户，您的软件服务已过有效期，如继续使用，请您续费";
    public static String returnHandleToCradle = "请将手柄放回座机";

    // ========== Batch upload related messages ==========
    public static String batchUploadSuccess = "批上送成功！";
    public static String processingBatchUpload = "正在处理批上送";
    public static String batchUploadError = "批上送异常";
    /**
     * Reconciliation mismatch text; the batch upload it asks for has its own progress, success and
     * error texts just above.
     */
    public static String reconcileMismatchUpload = "对账不平，需要批上送";

    // ========== Other process messages ==========
    public static String deviceProcessFailedContactService = "设备处理失败，请联系客服。";
    public static String transferFileToDevice = "传输文件到设备。";
    public static String clearingTradeJournal = "正在清除交易流水";
    public static String tradeJournalClearSuccess = "交易流水清除成功";

    // ========== Operator password related messages ==========
    public static String verifyingOperatorPassword = "正在验证操作员密码";
    public static String operatorPasswordVerifySuccess = "操作员密码验证成功！";
    public static String changingOperatorPassword = "正在修改操作员密码";
    public static String operatorPasswordChangeSuccess = "操作员密码修改成功！";

    // ========== User operation process core messages ==========
    public static String userCancel = "用户取消";
    public static String loggingIn = "正在登录";
    public static String checkingPosVersion = "检测POS版本";
    /**
     * The two upgrade checks, no firmware available and versions matching, are separate texts from
     * the upgrade progress and completion texts that follow.
     */
    public static String noFirmwareToUpgrade = "无可升级的固件程序";
    public static String versionMatchNoUpgrade = "检测版本一致，无需升级";
    public static String upgradingPosFirmware = "正在升级POS固件";
    public static String posAppRunning = "POS正在应用程序";
    public static String posUpgradeComplete = "POS升级完成";

    // ========== Base station and parameter related messages ==========
    public static String printing = "正在打印";
    /**
     * Two printing texts, one bare and one that asks the user to wait and ends with an ellipsis.
     */
    public static String printingPleaseWait = "正在打印，请稍候……";
    public static String gettingBaseStationInfo = "正在获取基站信息";
    public static String processingParamDownload = "正在处理参数下载";
    public static String posProcessing = "POS正在处理";
    public static String processingTerminalParamDownload = "正在处理终端参数下载";
    /**
     * Generic in-progress text not tied to any operation.
     */
    public static String operationInProgress = "操作处理中……";

    // ========== Withdraw and settlement account related messages ==========
    public static String withdrawing = "正在提现";
    /**
     * withdrawSuccess and getSettlementAccountSuccess have no exclamation mark, like
     * queryStatusSuccess, tradeJournalClearSuccess and posUpgradeComplete.
     */
    public static String withdrawSuccess = "提现成功";
    public static String gettingSettlementAccount = "正在获取结算帐户";
    public static String getSettlementAccountSuccess = "获取结算帐户成功";
}
