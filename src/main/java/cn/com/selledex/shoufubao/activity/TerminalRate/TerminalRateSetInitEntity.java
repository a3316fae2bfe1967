/*
 * Holds a rate-setting result: a top-level code and desc, plus a nested ResultBeanBean with
 * region, product type, three fee lists and several flag strings. All state is plain fields set
 * and read through accessors, and nothing here validates or parses values. The few derived methods
 * turn flag strings into booleans or supply a default, so callers get false or "0" instead of
 * null.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.FeeLowBean;

import java.util.List;

public class TerminalRateSetInitEntity {
	private String code;
	private String desc;
	/**
	 * Null until set, so callers reaching through getResultBean must check for null first.
	 */
	private ResultBeanBean resultBean;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public ResultBeanBean getResultBean() {
		return resultBean;
	}

	public void setResultBean(ResultBeanBean resultBean) {
		this.resultBean = resultBean;
	}

	/**
	 * Each flag is kept as the raw string, and the boolean helpers below count only the exact
	 * value "1" as set.
	 */
	public static class ResultBeanBean {
		private String belongArea;
		private String productType;
		private List<FeeBean> fee;//普通类型费率
		private String lockFee;//费率锁定标识 1 开启 0 未开启
		private String limitFlag;  //费率锁 1上限 0 下限
		private List<FeeBean> feeZh;//展业费率
		/**
		 * isOpenRateLock reads this flag, not lockFee.
		 */
		private String limitBizFeeFlag;
		/**
		 * Read only through getSnServFee, which replaces null or empty with "0".
		 */
		private String snServFee;
		/**
		 * Exposed only as the boolean isShowSnServFee, never as the raw string.
		 */
		private String showSnServFee; //   手续费收取显示标识 1 显示 0 不显示
		/**
		 * Accessed as getFeeLowList and setFeeLowList, which store and return the list as given,
		 * with no copy.
		 */
		private List<FeeLowBean> feeLow;

		public String getLockFee() {
			return lockFee;
		}

		public void setLockFee(String lockFee) {
			this.lockFee = lockFee;
		}

		public String getLimitBizFeeFlag() {
			return limitBizFeeFlag;
		}

		public void setLimitBizFeeFlag(String limitBizFeeFlag) {
			this.limitBizFeeFlag = limitBizFeeFlag;
		}

		/**
		 * Example: "1" gives true, while null, "" and "0" all give false; the isEmpty test rejects
		 * null and "" before the compare.
		 */
		public boolean isOpenRateLock(){
			return !TextUtils.isEmpty(limitBizFeeFlag) && TextUtils.equals("1",limitBizFeeFlag);
		}

		/**
		 * True only when limitFlag is "1"; any other value, including null, gives false, which the
		 * field comment calls the lower limit.
		 */
		public boolean isUpLimit(){
			return !TextUtils.isEmpty(limitFlag) && TextUtils.equals("1",limitFlag);
		}

		public String getLimitFlag() {
			return limitFlag;
		}

		public void setLimitFlag(String limitFlag) {
			this.limitFlag = limitFlag;
		}

		public List<FeeBean> getFeeZh() {
			return feeZh;
		}

		public void setFeeZh(List<FeeBean> feeZh) {
			this.feeZh = feeZh;
		}


		/**
		 * TextUtils.equals tolerates null, so an unset flag reads as false.
		 */
		public boolean isShowSnServFee(){
			return TextUtils.equals("1",showSnServFee);
		}

		public void setShowSnServFee(String showSnServFee) {
			this.showSnServFee = showSnServFee;
		}

		/**
		 * Example: null or "" returns "0", and "2.5" is returned unchanged, so the result is never
		 * null or empty.
		 */
		public String getSnServFee() {
			return TextUtils.isEmpty(snServFee) ? "0":snServFee;
		}


		public List<FeeLowBean> getFeeLowList() {
			return feeLow;
		}

		public void setFeeLowList(List<FeeLowBean> feeLowList) {
			this.feeLow = feeLowList;
		}

		public String getBelongArea() {
			return belongArea;
		}

		public void setBelongArea(String belongArea) {
			this.belongArea = belongArea;
		}

		public String getProductType() {
			return productType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public List<FeeBean> getFee() {
			return fee;
		}

		public void setFee(List<FeeBean> fee) {
			this.fee = fee;
		}

		/**
		 * One fee entry in which every amount is a String as given, with no numeric checks, so
		 * callers must parse the values themselves.
		 */
		public static class FeeBean {
			private String bizCd;// 联动通道产品编号
			private String feeRemark;// 费率备注
			private String mchtFeeMd;// 扣费方式
			private String mchtFeePctMax;// 费率上限
			private String mchtFeePctMaxNum;// 封顶值输入框
			private String mchtFeePercent;// 费率
			private String mchtFeePercentNum;// 费率框
			private String mchtFeePctMaxNewNum;//  封顶值输入框（特殊费率）
			private String mchtFeePercentNewNum;//  费率框（特殊费率）
			private String prodCd;// 产品编号
			private String subBizCd;//子产品编号

			public String getBizCd() {
				return bizCd;
			}
			public void setBizCd(String bizCd) {
				this.bizCd = bizCd;
			}
			public String getFeeRemark() {
				return feeRemark;
			}
			public void setFeeRemark(String feeRemark) {
				this.feeRemark = feeRemark;
			}
			public String getMchtFeeMd() {
				return mchtFeeMd;
			}
			public void setMchtFeeMd(String mchtFeeMd) {
				this.mchtFeeMd = mchtFeeMd;
			}
			public String getMchtFeePctMax() {
				return mchtFeePctMax;
			}
			public void setMchtFeePctMax(String mchtFeePctMax) {
				this.mchtFeePctMax = mchtFeePctMax;
			}
			public String getMchtFeePctMaxNewNum() {
				return mchtFeePctMaxNewNum;
			}
			/**
			 * Despite its parameter name, this writes mchtFeePctMaxNewNum, not mchtFeePctMaxNum.
			 */
			public void setMchtFeePctMaxNewNum(String mchtFeePctMaxNum) {
				this.mchtFeePctMaxNewNum = mchtFeePctMaxNum;
			}
			public String getMchtFeePctMaxNum() {
				return mchtFeePctMaxNum;
			}
			public void setMchtFeePctMaxNum(String mchtFeePctMaxNum) {
				this.mchtFeePctMaxNum = mchtFeePctMaxNum;
			}
			public String getMchtFeePercent() {
				return mchtFeePercent;
			}
			public void setMchtFeePercent(String mchtFeePercent) {
				this.mchtFeePercent = mchtFeePercent;
			}
			public String getMchtFeePercentNewNum() {
				return mchtFeePercentNewNum;
			}
			/**
			 * Writes mchtFeePercentNewNum, even though the parameter name matches a different
			 * field.
			 */
			public void setMchtFeePercentNewNum(String mchtFeePercent) {
				this.mchtFeePercentNewNum = mchtFeePercent;
			}
			public String getMchtFeePercentNum() {
				return mchtFeePercentNum;
			}
			/**
			 * Writes mchtFeePercentNum, even though the parameter is named after mchtFeePercent.
			 */
			public void setMchtFeePercentNum(String mchtFeePercent) {
				this.mchtFeePercentNum = mchtFeePercent;
			}
			public String getProdCd() {
				return prodCd;
			}
			public void setProdCd(String prodCd) {
				this.prodCd = prodCd;
			}
			public String getSubBizCd() {
				return subBizCd;
			}
			public void setSubBizCd(String subBizCd) {
				this.subBizCd = subBizCd;
			}
		}
	}
}
