/*
 * Turns each decoded device response into a typed result object and posts it on the default
 * EventBus, so subscribers receive results by type rather than by command code. The entry method
 * compares the first two bytes of a ProtocolEvent's instruction with command codes in
 * PackageUtils. For a match, it wraps the response payload in a result class. For most commands,
 * the static isApiLibrary flag, set through setApiLibrary, picks between two families of result
 * classes: the api entity types when true, and the card, device, key and peripheral types when
 * false. Private helpers add per-command handling, such as status byte switching, length checks
 * and TLV parsing, before posting.
 */
package oaf.datahub.protocol;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libpboc.EmvResult;
import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.display.DisplayMultiLineResult;
import com.dorvovan.oaf.api.emv.ICCardWriteResultEntity;
import com.dorvovan.oaf.api.emv.SetTlvResultEntity;
import com.dorvovan.oaf.api.iccard.ApduResultEntity;
import com.dorvovan.oaf.api.iccard.ICCardStateEntity;
import com.dorvovan.oaf.api.iccard.IcTrackInfoEntity;
import com.dorvovan.oaf.api.iccard.PowerOnResultEntity;
import com.dorvovan.oaf.api.pinpad.AuthInfoEntity;
import com.dorvovan.oaf.api.pinpad.CalculationMacEntity;
import com.dorvovan.oaf.api.pinpad.DeviceTwentyOneEntity;
import com.dorvovan.oaf.api.pinpad.InputAmountEntity;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.printer.PrinterResultEntity;
import com.dorvovan.oaf.api.storage.DeleteRecordEntity;
import com.dorvovan.oaf.api.storage.ResultRecordEntity;
import com.dorvovan.oaf.api.storage.WriteRecordEntity;
import com.dorvovan.oaf.api.terminal.BatteryInfoEntity;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.ResultUpdateAppFirmwareEntity;
import com.dorvovan.oaf.api.terminal.ResultVarL0Entity;
import com.dorvovan.oaf.api.terminal.SetTerminalInfoEntity;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.api.terminal.TerminalTradeEntity;
import com.dorvovan.oaf.card.ApduResult;
import com.dorvovan.oaf.card.CheckCardError;
import com.dorvovan.oaf.card.ICCardState;
import com.dorvovan.oaf.card.IcTrackInfo;
import com.dorvovan.oaf.card.MagCardInfo;
import com.dorvovan.oaf.card.PowerOnICCardBean;
import com.dorvovan.oaf.card.Result0LLVar;
import com.dorvovan.oaf.card.ResultCalculationMAC;
import com.dorvovan.oaf.card.ResultVar;
import com.dorvovan.oaf.device.AuthInfo;
import com.dorvovan.oaf.device.BatteryInfo;
import com.dorvovan.oaf.device.BtOp;
import com.dorvovan.oaf.device.DateTime;
import com.dorvovan.oaf.device.DeviceInfo;
import com.dorvovan.oaf.device.EchoInfo;
import com.dorvovan.oaf.device.HWVer;
import com.dorvovan.oaf.device.ResultUpdateAppFirmware;
import com.dorvovan.oaf.device.ResultVarL0;
import com.dorvovan.oaf.device.Ryx_ResultVar;
import com.dorvovan.oaf.device.SetSNResult;
import com.dorvovan.oaf.device.ShowMultiLineResult;
import com.dorvovan.oaf.jf_card.EncryptIcDataResult;
import com.dorvovan.oaf.jf_card.ReadCardResult;
import com.dorvovan.oaf.jf_card.ReadTerminalResult;
import com.dorvovan.oaf.key.CheckKeyResult;
import com.dorvovan.oaf.key.DeviceTwentyOne;
import com.dorvovan.oaf.key.Result1LLVar;
import com.dorvovan.oaf.peripheral.ResultInputAmount;
import com.dorvovan.oaf.peripheral.ResultInputPIN;

import de.greenrobot.event.EventBus;

/**
 * Holds no per-instance state. Every instance shares the static mode flag, so one call to
 * setApiLibrary changes what every dispatcher posts.
 */
public class DeviceEventDispatcher {
    /**
     * Defaults to false, so until setApiLibrary(true) is called, every dual-mode command posts the
     * non-api result types.
     */
    private static boolean isApiLibrary = false;

    /**
     * EventBus calls this for each posted ProtocolEvent. Under EventBus's naming convention, a
     * method named onEventBackgroundThread runs off the main thread, so building result objects
     * here does not block the UI. The instruction must hold at least two bytes, because indices 0
     * and 1 are read in every check. Each check is a separate if rather than an else-if chain, so
     * all checks run for every event, and one event yields one post as long as no two command
     * codes share both bytes.
     */
    public void onEventBackgroundThread(ProtocolEvent event) {
        byte[] instruction = event.getInstruction();
        byte[] receiveData = event.getData();
        LogUtils.d("get instruction:{}", ByteUtils.toHexString(instruction));
        // A null payload is logged as length 0 here. Of the branches below, only the
        // DEVICE_TWENTY_ONE one applies the same null check.
        LogUtils.d("get receiveData length:{}", receiveData == null ? 0 : receiveData.length);
        LogUtils.d("is_api_library:{}", isApiLibrary);
        // Swipe results go through helpers that switch on the first status byte instead of posting
        // the payload whole.
        if (instruction[0] == PackageUtils.CMD_SWIPE_CARD[0] && instruction[1] == PackageUtils.CMD_SWIPE_CARD[1]) {//磁条卡刷卡
            if (isApiLibrary) {
                postCardInfoEntity(receiveData);
            } else {
                postMagCardInfo(receiveData);
            }
        }
        // In library mode the raw payload goes straight to the entity constructor; otherwise a
        // helper builds the non-api type. Either route posts one object.
        if (instruction[0] == PackageUtils.CMD_IC_CARD_STATE[0] && instruction[1] == PackageUtils.CMD_IC_CARD_STATE[1]) {//IC/PSAM检测卡
            if (isApiLibrary) {
                EventBus.getDefault().post(new ICCardStateEntity(receiveData));
            } else {
                postIcCardState(receiveData);
            }
        }
        if (instruction[0] == PackageUtils.CMD_IC_POWER_ON[0] && instruction[1] == PackageUtils.CMD_IC_POWER_ON[1]) {//IC/PSAM上电复位
            if (isApiLibrary) {
                EventBus.getDefault().post(new PowerOnResultEntity(receiveData));
            } else {
                postPowerOnResult(receiveData);
            }
        }
        if (instruction[0] == PackageUtils.CMD_IC_APDU[0] && instruction[1] == PackageUtils.CMD_IC_APDU[1]) {//IC/PSAM APDU指令交互
            if (isApiLibrary) {
                EventBus.getDefault().post(new ApduResultEntity(receiveData));
            } else {
                postApduResult(receiveData);
            }
        }
        // The hardware version posts only in non-api mode. With isApiLibrary true, this response
        // is logged and nothing is posted.
        if (instruction[0] == PackageUtils.CMD_HW_VERSION[0] && instruction[1] == PackageUtils.CMD_HW_VERSION[1]) {//硬件版本号
            if (!isApiLibrary) {
                postHwVer(receiveData);
            }
        }
        // Battery replies use helpers in both modes because the payload is split into voltage and
        // percent fields rather than passed whole.
        if (instruction[0] == PackageUtils.CMD_BATTERY_INFO[0] && instruction[1] == PackageUtils.CMD_BATTERY_INFO[1]) {//电池信息
            if (isApiLibrary) {
                postBatteryInfoEntity(receiveData);
            } else {
                postBatteryInfo(receiveData);
            }
        }
        if (instruction[0] == PackageUtils.CMD_DEVICE_INFO[0] && instruction[1] == PackageUtils.CMD_DEVICE_INFO[1]) {//设备信息
            if (isApiLibrary) {
                EventBus.getDefault().post(new TerminalInfoEntity(receiveData));
            } else {
                postDeviceInfo(receiveData);
            }
        }
        // The set-SN reply posts only in non-api mode, reduced to a boolean by postSetSnResult.
        if (instruction[0] == PackageUtils.CMD_SET_SN[0] && instruction[1] == PackageUtils.CMD_SET_SN[1]) {//设置SN
            if (!isApiLibrary) {
                postSetSnResult(receiveData);
            }
        }
        // Echo ignores the mode flag: EchoInfo is posted whichever family is selected.
        if (instruction[0] == PackageUtils.CMD_ECHO[0] && instruction[1] == PackageUtils.CMD_ECHO[1]) {//回响测试
            postEchoInfo(receiveData);
        }
        if (instruction[0] == PackageUtils.CMD_AUTH_INFO[0] && instruction[1] == PackageUtils.CMD_AUTH_INFO[1]) {//鉴权码
            if (isApiLibrary) {
                EventBus.getDefault().post(new AuthInfoEntity(receiveData));
            } else {
                postAuthInfo(receiveData);
            }
        }

        // The BT operation reply posts only in non-api mode. postBtOp reads the first byte, so the
        // payload needs at least one byte.
        if (instruction[0] == PackageUtils.CMD_BT_OP[0] && instruction[1] == PackageUtils.CMD_BT_OP[1]) {//BT操作
            if (!isApiLibrary) {
                postBtOp(receiveData);
            }
        }
        if (instruction[0] == PackageUtils.CMD_DATE_TIME[0] && instruction[1] == PackageUtils.CMD_DATE_TIME[1]) {//DateTime
            if (isApiLibrary) {
                EventBus.getDefault().post(new DateTimeEntity(receiveData));
            } else {
                postDateTime(receiveData);
            }
        }
        // The payload is TLV-encoded. Both helpers parse it, and if parsing throws they post a
        // status of 0x11 instead of track data.
        if (instruction[0] == PackageUtils.CMD_IC_TRACK_INFO[0] && instruction[1] == PackageUtils.CMD_IC_TRACK_INFO[1]) {//获取磁条卡数据（由IC/PSAM卡模拟）
            if (isApiLibrary) {
                postIcTrackInfoEntity(receiveData);
            } else {
                postIcTrackInfo(receiveData);
            }
        }
        // The payload is not read here. Both modes post a display result constructed with true,
        // whatever bytes came back.
        if (instruction[0] == PackageUtils.CMD_SHOW_MULTI_LINE[0] && instruction[1] == PackageUtils.CMD_SHOW_MULTI_LINE[1]) {//多行显示
            if (isApiLibrary) {
                EventBus.getDefault().post(new DisplayMultiLineResult(true));
            } else {
                EventBus.getDefault().post(new ShowMultiLineResult(true));
            }
        }
        // Firmware update replies pass the whole payload to a dedicated result class in each
        // family.
        if (instruction[0] == PackageUtils.CMD_UPDATE_APP_FIRMWARE[0] && instruction[1] == PackageUtils.CMD_UPDATE_APP_FIRMWARE[1]) {//更新固件
            if (isApiLibrary) {
                EventBus.getDefault().post(new ResultUpdateAppFirmwareEntity(receiveData));
            } else {
                EventBus.getDefault().post(new ResultUpdateAppFirmware(receiveData));
            }
        }
        if (instruction[0] == PackageUtils.CMD_VAR_L0[0] && instruction[1] == PackageUtils.CMD_VAR_L0[1]) {
            if (isApiLibrary) {
                EventBus.getDefault().post(new ResultVarL0Entity(receiveData));
            } else {
                EventBus.getDefault().post(new ResultVarL0(receiveData));
            }
        }
        // Key and parameter install replies share one shape: the payload, its length and an
        // instruction tag. One result class thus serves several commands, and subscribers tell
        // them apart by the tag. These branches read receiveData.length, so they need a non-null
        // payload.
        if (instruction[0] == PackageUtils.CMD_SET_PUBLIC_KEY[0] && instruction[1] == PackageUtils.CMD_SET_PUBLIC_KEY[1]) {//安装公钥
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.SET_PUBLIC_KEY));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.SET_PUBLIC_KEY));
            }
        }
        if (instruction[0] == PackageUtils.CMD_SET_AID[0] && instruction[1] == PackageUtils.CMD_SET_AID[1]) {//安装AID
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.SET_AID));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.SET_AID));
            }
        }
        // Master key, encrypted master key and working key updates follow the same tagged pattern;
        // only the tag differs between them.
        if (instruction[0] == PackageUtils.CMD_UPDATE_MASTER_KEY[0] && instruction[1] == PackageUtils.CMD_UPDATE_MASTER_KEY[1]) {//更新主密钥
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.UPDATE_MASTER_KEY));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.UPDATE_MASTER_KEY));
            }
        }
        if (instruction[0] == PackageUtils.CMD_UPDATE_ENC_MASTER_KEY[0] && instruction[1] == PackageUtils.CMD_UPDATE_ENC_MASTER_KEY[1]) {
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.UPDATE_ENC_MASTER_KEY));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.UPDATE_ENC_MASTER_KEY));
            }
        }
        if (instruction[0] == PackageUtils.CMD_UPDATE_WORKING_KEY[0] && instruction[1] == PackageUtils.CMD_UPDATE_WORKING_KEY[1]) {//更新工作密钥
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.UPDATE_WORKING_KEY));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.UPDATE_WORKING_KEY));
            }
        }
        // MAC checking and certificate install have no library-mode type and post Result1LLVar
        // with their tag in both modes.
        if (instruction[0] == PackageUtils.CMD_DEVICE_CHECK_MAC[0] && instruction[1] == PackageUtils.CMD_DEVICE_CHECK_MAC[1]) {//终端校验MAC
            EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.DEVICE_CHECK_MAC));
        }
        if (instruction[0] == PackageUtils.CMD_SET_PK_CERTIFICATE[0] && instruction[1] == PackageUtils.CMD_SET_PK_CERTIFICATE[1]) {//安装公钥证书
            EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.SET_PK_CERTIFICATE));
        }
        if (instruction[0] == PackageUtils.CMD_DES_BY_TMS_KEY[0] && instruction[1] == PackageUtils.CMD_DES_BY_TMS_KEY[1]) {//TMS密钥DES运算
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.DEVICE_DESBYTMSKEY));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.DEVICE_DESBYTMSKEY));
            }
        }
        // EMV init and EMV process both post EmvResult in library mode. The processResult flag,
        // false here and true for CMD_EMV_PROCESS, is what lets a subscriber tell the two apart.
        // In non-api mode, init posts a plain ResultVar instead.
        if (instruction[0] == PackageUtils.CMD_EMV_INIT[0] && instruction[1] == PackageUtils.CMD_EMV_INIT[1]) {//EMV流程初始化
            if (isApiLibrary) {
                EmvResult emvResult = new EmvResult(receiveData);
                emvResult.setProcessResult(false);
                EventBus.getDefault().post(emvResult);
            } else {
                EventBus.getDefault().post(new ResultVar(receiveData));
            }
        }
        // In non-api mode, the IC card write reply maps to Result0LLVar, which carries no
        // instruction tag.
        if (instruction[0] == PackageUtils.CMD_IC_CARD_WRITE[0] && instruction[1] == PackageUtils.CMD_IC_CARD_WRITE[1]) {//IC卡写数据
            if (isApiLibrary) {
                EventBus.getDefault().post(new ICCardWriteResultEntity(receiveData));
            } else {
                EventBus.getDefault().post(new Result0LLVar(receiveData));
            }
        }
        if (instruction[0] == PackageUtils.CMD_SET_TERMINAL_ATTRIBUTE[0] && instruction[1] == PackageUtils.CMD_SET_TERMINAL_ATTRIBUTE[1]) {//设置终端属性
            if (isApiLibrary) {
                EventBus.getDefault().post(new SetTlvResultEntity(receiveData));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.TERMINAL_SET_ATTRIBUTE));
            }
        }

        // Both branches build the same APIResultEntity, so this command yields an api entity even
        // when isApiLibrary is false.
        if (instruction[0] == PackageUtils.CMD_GET_TERMINAL_ATTRIBUTE[0] && instruction[1] == PackageUtils.CMD_GET_TERMINAL_ATTRIBUTE[1]) {//获取终端属性
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.GET_TERMINAL_ATTRIBUTE));
            } else {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.GET_TERMINAL_ATTRIBUTE));
            }
        }
        // MAC calculation, PIN entry and amount entry each have a dedicated class in both
        // families, chosen by the flag.
        if (instruction[0] == PackageUtils.CMD_CALCULATE_MAC[0] && instruction[1] == PackageUtils.CMD_CALCULATE_MAC[1]) {//终端算MAC
            if (isApiLibrary) {
                EventBus.getDefault().post(new CalculationMacEntity(receiveData));
            } else {
                EventBus.getDefault().post(new ResultCalculationMAC(receiveData));
            }
        }
        if (instruction[0] == PackageUtils.CMD_INPUT_PIN[0] && instruction[1] == PackageUtils.CMD_INPUT_PIN[1]) {//密码输入
            if (isApiLibrary) {
                EventBus.getDefault().post(new InputPinEntity(receiveData));
            } else {
                EventBus.getDefault().post(new ResultInputPIN(receiveData));
            }
        }
        if (instruction[0] == PackageUtils.CMD_INPUT_AMOUNT[0] && instruction[1] == PackageUtils.CMD_INPUT_AMOUNT[1]) {//金额输入
            if (isApiLibrary) {
                EventBus.getDefault().post(new InputAmountEntity(receiveData));
            } else {
                EventBus.getDefault().post(new ResultInputAmount(receiveData));
            }
        }

        // The key check reply posts only in non-api mode; library mode posts nothing for it.
        if (instruction[0] == PackageUtils.CMD_CHECK_KEY[0] && instruction[1] == PackageUtils.CMD_CHECK_KEY[1]) {//检查密钥
            if (!isApiLibrary) {
                EventBus.getDefault().post(new CheckKeyResult(receiveData));
            }
        }
        // EMV process ignores the mode flag and posts EmvResult with processResult true in both
        // modes.
        if (instruction[0] == PackageUtils.CMD_EMV_PROCESS[0] && instruction[1] == PackageUtils.CMD_EMV_PROCESS[1]) {//EMV流程
            EmvResult emvResult = new EmvResult(receiveData);
            emvResult.setProcessResult(true);
            EventBus.getDefault().post(emvResult);
        }
        // The commands from here to CMD_READ_TERMINAL each post one fixed type with no mode check.
        // Ryx_ResultVar carries an instruction tag, so the PSAM number and MAC replies, which
        // share that class, can be told apart.
        if (instruction[0] == PackageUtils.CMD_GET_PSAM_NO[0] && instruction[1] == PackageUtils.CMD_GET_PSAM_NO[1]) {
            EventBus.getDefault().post(new Ryx_ResultVar(receiveData, Ryx_ResultVar.INSTRUCTION.GET_PSAMNO));//通道费-获取PSAM卡号
        }
        if (instruction[0] == PackageUtils.CMD_GET_MAC[0] && instruction[1] == PackageUtils.CMD_GET_MAC[1]) {
            EventBus.getDefault().post(new Ryx_ResultVar(receiveData, Ryx_ResultVar.INSTRUCTION.GETMAC));//通道费-计算MAC
        }

        // Key loading posts the generic ResultVar, which non-api EMV init also posts, so a
        // ResultVar subscriber can receive either reply.
        if (instruction[0] == PackageUtils.CMD_LOAD_KEY[0] && instruction[1] == PackageUtils.CMD_LOAD_KEY[1]) {
            EventBus.getDefault().post(new ResultVar(receiveData));//通道费-加载密钥
        }
        if (instruction[0] == PackageUtils.CMD_ENCRYPT_IC_DATA[0] && instruction[1] == PackageUtils.CMD_ENCRYPT_IC_DATA[1]) {
            EventBus.getDefault().post(new EncryptIcDataResult(receiveData));//通道费-IC数据加签
        }
        // The IC resource read reuses EncryptIcDataResult. Subscribers to that type receive
        // replies to both CMD_ENCRYPT_IC_DATA and this command and cannot separate them by type
        // alone.
        if (instruction[0] == PackageUtils.CMD_READ_IC_RESOURCE[0] && instruction[1] == PackageUtils.CMD_READ_IC_RESOURCE[1]) {
            EventBus.getDefault().post(new EncryptIcDataResult(receiveData));//通道费-IC资源读取
        }
        if (instruction[0] == PackageUtils.CMD_READ_CARD[0] && instruction[1] == PackageUtils.CMD_READ_CARD[1]) {
            EventBus.getDefault().post(new ReadCardResult(receiveData));//通道费-读取电子路票卡
        }
        if (instruction[0] == PackageUtils.CMD_READ_TERMINAL[0] && instruction[1] == PackageUtils.CMD_READ_TERMINAL[1]) {
            EventBus.getDefault().post(new ReadTerminalResult(receiveData));//通道费-读取终端信息
        }

        // Encryption and decryption replies use the tagged pattern, with the
        // DATA_ENCRY_AND_DECRYPT tag in both families.
        if (instruction[0] == PackageUtils.CMD_DATA_ENCRYPT_DECRYPT[0] && instruction[1] == PackageUtils.CMD_DATA_ENCRYPT_DECRYPT[1]) {//数据加/解密
            if (isApiLibrary) {
                EventBus.getDefault().post(new APIResultEntity(receiveData, receiveData.length, APIResultEntity.InstructionEmum.DATA_ENCRY_AND_DECRYPT));
            } else {
                EventBus.getDefault().post(new Result1LLVar(receiveData, receiveData.length, Result1LLVar.INSTRUCTION.DATA_ENCRY_AND_DECRYPT));
            }
        }
        // The record read, write and delete replies post the api storage entities in both modes.
        if (instruction[0] == PackageUtils.CMD_READ_RECORD[0] && instruction[1] == PackageUtils.CMD_READ_RECORD[1]) {
            EventBus.getDefault().post(new ResultRecordEntity(receiveData));//读取记录
        }
        if (instruction[0] == PackageUtils.CMD_WRITE_RECORD[0] && instruction[1] == PackageUtils.CMD_WRITE_RECORD[1]) {
            EventBus.getDefault().post(new WriteRecordEntity(receiveData));//写入记录
        }
        if (instruction[0] == PackageUtils.CMD_DELETE_RECORD[0] && instruction[1] == PackageUtils.CMD_DELETE_RECORD[1]) {
            EventBus.getDefault().post(new DeleteRecordEntity(receiveData));//删除记录
        }

        // Every printer command below posts PrinterResultEntity in both modes, tagged with its
        // instruction so subscribers can tell which printer step answered.
        if (instruction[0] == PackageUtils.CMD_PRINT_INIT[0] && instruction[1] == PackageUtils.CMD_PRINT_INIT[1]) {//打印初始化
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_INIT));
        }

        if (instruction[0] == PackageUtils.CMD_PRINT_INFO[0] && instruction[1] == PackageUtils.CMD_PRINT_INFO[1]) {//打印机信息获取
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_INFO));
        }


        if (instruction[0] == PackageUtils.CMD_PRINT_GET_STATE[0] && instruction[1] == PackageUtils.CMD_PRINT_GET_STATE[1]) {//打印机状态获取
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_GET_STATE));
        }


        if (instruction[0] == PackageUtils.CMD_PRINT_WRITE_CONTENT[0] && instruction[1] == PackageUtils.CMD_PRINT_WRITE_CONTENT[1]) {//写入打印内容
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_WRITE_CONTENT));
        }
        if (instruction[0] == PackageUtils.CMD_PRINT_SET_SPACE_LINE[0] && instruction[1] == PackageUtils.CMD_PRINT_SET_SPACE_LINE[1]) {//设置空行
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_SET_SPACE_LINE));
        }

        if (instruction[0] == PackageUtils.CMD_PRINT_SET_CONCENTRATION[0] && instruction[1] == PackageUtils.CMD_PRINT_SET_CONCENTRATION[1]) {
            EventBus.getDefault().post(new PrinterResultEntity(receiveData, receiveData.length, PrinterResultEntity.INSTRUCTION.CMD_PRINT_SET_CONCENTRATION));

        }
        //获取密钥信息(非密文获取密钥信息)
        if (instruction[0] == PackageUtils.CMD_DEVICE_TWENTY_ONE[0] && instruction[1] == PackageUtils.CMD_DEVICE_TWENTY_ONE[1]) {
            // Unlike the other branches that pass a length, this one substitutes 0 for a null
            // payload, so it accepts a response with no data.
            if (isApiLibrary) {
                EventBus.getDefault().post(new DeviceTwentyOneEntity(receiveData, receiveData == null ? 0 : receiveData.length));
            } else {
                EventBus.getDefault().post(new DeviceTwentyOne(receiveData, receiveData == null ? 0 : receiveData.length));
            }
        }
        // Setting terminal info and terminal trade post only in library mode. With the non-api
        // types selected, these responses are logged and nothing is posted.
        if (instruction[0] == PackageUtils.CMD_SET_TERMINAL_INFO[0] && instruction[1] == PackageUtils.CMD_SET_TERMINAL_INFO[1]) {
            if (isApiLibrary) {
                EventBus.getDefault().post(new SetTerminalInfoEntity(receiveData));
            }
        }
        if (instruction[0] == PackageUtils.CMD_TERMINAL_TRADE[0] && instruction[1] == PackageUtils.CMD_TERMINAL_TRADE[1]) {
            if (isApiLibrary) {
                EventBus.getDefault().post(new TerminalTradeEntity(receiveData));
            }
        }

    }

    /**
     * The BtOp result depends only on the first payload byte; any further bytes are ignored.
     */
    private void postBtOp(byte[] data) {
        BtOp btOp = new BtOp(data[0]);
        EventBus.getDefault().post(btOp);
    }

    private void postAuthInfo(byte[] data) {
        AuthInfo authInfo = new AuthInfo(data);
        EventBus.getDefault().post(authInfo);
    }


    private void postEchoInfo(byte[] data) {
        EchoInfo msg = new EchoInfo(data);
        EventBus.getDefault().post(msg);
    }

    /**
     * Reports success only for a payload of exactly one zero byte. {0x00} gives true, while
     * {0x01}, {0x00, 0x00} or an empty array give false.
     */
    private void postSetSnResult(byte[] data) {
        SetSNResult snResult = new SetSNResult(false);
        if (data.length == 1 && data[0] == 0x00) {
            snResult = new SetSNResult(true);
        }
        EventBus.getDefault().post(snResult);
    }

    private void postDeviceInfo(byte[] data) {
        DeviceInfo deviceInfo = new DeviceInfo(data);
        EventBus.getDefault().post(deviceInfo);
    }

    private void postDateTime(byte[] data) {
        DateTime dateTime = new DateTime(data);
        EventBus.getDefault().post(dateTime);
    }

    /**
     * A three-byte reply is read as two voltage bytes followed by one percent byte. Any other
     * length posts voltage 0 and percent 1 instead of throwing. data[2] is a signed Java byte, so
     * 0x64 gives 100, while bytes above 0x7F come through negative.
     */
    private void postBatteryInfo(byte[] data) {
        BatteryInfo batteryInfo = new BatteryInfo();
        if (data.length == 3) {
            batteryInfo.setVoltage(ByteUtils.bytesToInt(data[0], data[1]));//mv电池电压整数部分
            batteryInfo.setPercent(data[2]);//百分比电池百分比整数部分
        } else {
            batteryInfo.setVoltage(0);//mv电池电压整数部分
            batteryInfo.setPercent(1);//百分比电池百分比整数部分
        }
        EventBus.getDefault().post(batteryInfo);
    }

    /**
     * Applies the same length rule and field layout as postBatteryInfo but builds the library-mode
     * entity. Keeping both methods alike keeps battery readings consistent across modes.
     */
    private void postBatteryInfoEntity(byte[] data) {
        BatteryInfoEntity batteryInfo = new BatteryInfoEntity();
        if (data.length == 3) {
            batteryInfo.setVoltage(ByteUtils.bytesToInt(data[0], data[1]));//mv电池电压整数部分
            batteryInfo.setPercent(data[2]);//百分比电池百分比整数部分
        } else {
            batteryInfo.setVoltage(0);//mv电池电压整数部分
            batteryInfo.setPercent(1);//百分比电池百分比整数部分
        }
        EventBus.getDefault().post(batteryInfo);
    }

    private void postHwVer(byte[] data) {
        HWVer hwVer = new HWVer(data);
        EventBus.getDefault().post(hwVer);
    }

    private void postApduResult(byte[] data) {
        ApduResult apduResult = new ApduResult(data);
        EventBus.getDefault().post(apduResult);
    }

    private void postPowerOnResult(byte[] data) {
        PowerOnICCardBean powerOnResult = new PowerOnICCardBean(data);
        EventBus.getDefault().post(powerOnResult);
    }

    private void postIcCardState(byte[] data) {
        ICCardState icCardState = new ICCardState(data);
        EventBus.getDefault().post(icCardState);
    }

    /**
     * Switches on the first payload byte as a status code. Statuses 0, 0x10, 0x11 and 0x31 become
     * a CheckCardError carrying that byte. 0x01, 0x41 and 0x21 post a MagCardInfo built from the
     * whole payload, and 4 and 2 post it with its status set to that value. Any other first byte
     * posts nothing. For example, a payload starting 0x10 posts CheckCardError(0x10), while one
     * starting 0x02 posts MagCardInfo with status 2.
     */
    private void postMagCardInfo(byte[] data) {
        MagCardInfo magCardInfo = new MagCardInfo(data);
        // An empty payload is reported as status 0x31, the same object that a 0x31 status byte
        // produces, and the switch is skipped because data[0] would not exist.
        if (data.length == 0) {
            EventBus.getDefault().post(new CheckCardError((byte) 0x31));
            return;
        }
        switch (data[0]) {
            case 0://蓝牙刷卡/置空操作成功
            case 0x10://等待刷卡
            case 0x11:
            case 0x31:
                CheckCardError checkCardError = new CheckCardError(data[0]);
                EventBus.getDefault().post(checkCardError);
                break;
            case 0x01://成功获取数据
                EventBus.getDefault().post(magCardInfo);
                break;
            case 0x41:
                MagCardInfo info = new MagCardInfo(data);
                EventBus.getDefault().post(info);
                break;
            case 0x21:// 2,3把磁道合起来
                EventBus.getDefault().post(magCardInfo);
                break;
            // For 4 and 2, the status is set explicitly on the parsed object before posting, so
            // subscribers see the device's status value on it.
            case 4:
                magCardInfo.setStatus(4);
                EventBus.getDefault().post(magCardInfo);
                break;
            case 2:
                magCardInfo.setStatus(2);
                EventBus.getDefault().post(magCardInfo);
                break;
            default:
                break;
        }

    }


    /**
     * Library-mode counterpart of postMagCardInfo. Every listed status posts a CardInfoEntity
     * whose status equals the first byte, including 0x10, 0x11 and 0x31, which the non-api path
     * turns into CheckCardError. Unlisted first bytes post nothing.
     */
    private void postCardInfoEntity(byte[] data) {
        CardInfoEntity cardInfoEntity = new CardInfoEntity(data);


        // An empty payload still posts the non-api CheckCardError type with 0x31, not a
        // CardInfoEntity, so library-mode subscribers need to handle that type as well.
        if (data.length == 0) {
            EventBus.getDefault().post(new CheckCardError((byte) 0x31));
            return;
        }
        switch (data[0]) {
            case 0://蓝牙刷卡/置空操作成功
            case 0x10://等待刷卡
            case 0x11:
            case 0x31:
                cardInfoEntity.setStatus(data[0]);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            case 0x01://成功获取数据
                cardInfoEntity.setStatus((byte) 0x01);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            case 0x41:
                cardInfoEntity.setStatus((byte) 0x41);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            case 0x21:// 2,3把磁道合起来
                cardInfoEntity.setStatus((byte) 0x21);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            case 4:
                cardInfoEntity.setStatus((byte) 4);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            case 2:
                cardInfoEntity.setStatus((byte) 2);
                EventBus.getDefault().post(cardInfoEntity);
                break;
            default:
                break;
        }

    }

    /**
     * Posts exactly one event: the parsed IcTrackInfo, or CheckCardError(0x11) if TLV parsing or
     * building the object throws. trackInfo stays null on failure, which keeps the second post
     * from running.
     */
    private void postIcTrackInfo(byte[] data) {
        IcTrackInfo trackInfo = null;
        try {
            trackInfo = new IcTrackInfo(ByteUtils.parseTlv(data));
        } catch (Exception e) {
            EventBus.getDefault().post(new CheckCardError((byte) 0x11));
        }
        if (trackInfo != null) {
            EventBus.getDefault().post(trackInfo);
        }
    }


    /**
     * On a parse failure, this posts an empty CardInfoEntity with status 0x11 instead of a
     * CheckCardError. That matches the status value the non-api path uses, while staying within
     * library-mode types.
     */
    private void postIcTrackInfoEntity(byte[] data) {
        IcTrackInfoEntity trackInfo = null;
        try {
            trackInfo = new IcTrackInfoEntity(ByteUtils.parseTlv(data));
        } catch (Exception e) {
            CardInfoEntity cardInfoEntity = new CardInfoEntity();
            cardInfoEntity.setStatus((byte) 0x11);
            EventBus.getDefault().post(cardInfoEntity);
        }
        if (trackInfo != null) {
            EventBus.getDefault().post(trackInfo);
        }
    }

    /**
     * Selects which result family onEventBackgroundThread posts. The flag is static, so it affects
     * every dispatcher instance, and events dispatched before this call use the previous setting.
     */
    public static void setApiLibrary(boolean api_library) {
        isApiLibrary = api_library;
    }
}
