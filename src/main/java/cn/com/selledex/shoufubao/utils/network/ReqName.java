/*
 * Maps each request kind to the backend interface name that ReqUtils sends and returns to its
 * caller.
 */
package cn.com.selledex.shoufubao.utils.network;

public enum ReqName {

	// 版本更新
	VersionUpdate("versionUpdateHandler"),
	// 查询用户信息
	QueryUserInfo("queryUserByAccountNoHandler"),
	// 按城市查询商户
	QueryCity("queryMerByCityHandle"),

	// 查询商户认证进度
	QueryStatus("queryStepHandler")

	;

	// 后台接口名
	private String reqName;

	private ReqName(String name) {
		this.reqName = name;
	}

	public final String getName() {
		return reqName;
	}

}
