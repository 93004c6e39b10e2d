/*
 * Holds one user's account record: identifiers, WeChat and Alipay binding flags, profile text,
 * device, phone and location, all as public mutable fields. parseFromJson builds an instance from
 * a JSONObject, and toJsonString writes the same twenty fields back out in the same order. equals
 * and hashCode both cover exactly those twenty fields, so two objects that compare equal also hash
 * alike. Every method wraps its body in try/finally, measures elapsed wall-clock milliseconds and
 * calls TimingLogger.logIfSlow only when a fixed limit is exceeded. JSON keys and toString labels
 * are produced at runtime by StringDecoder.ResourceDescriber.
 */
package com.a1.p.base.beans;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

/**
 * No constructor is declared, so a new instance starts with null strings, false flags and zero
 * numbers until parseFromJson, the setters or direct field writes fill it; nothing is
 * synchronized, so sharing an instance across threads needs outside locking.
 */
public class UserInfo {
	
	public String userId;			// 用户ID
	/**
	 * Read with optBoolean, so an absent key leaves false; hashCode turns it into 79 when true and
	 * 97 when false.
	 */
	public boolean bindWeixinFlag;	// 是否绑定微信
	public String weixinName;		// 微信名称
	public String headImgUrl;		// 微信头像
	public String winningIdea;		// 兑奖理想
	public String userName;			// 用户名
	
	public String accessToken;		// 访问令牌
	public String deviceId;			// 设备ID
	public String prdId;			// productID
	public String phoneNumber;		// 电话号码
	/**
	 * Read with optInt, so an absent key yields 0; no range of allowed values is checked anywhere
	 * in this class.
	 */
	public int sex;					// 性别
	/**
	 * A long, so a millisecond timestamp fits; hashCode folds its upper and lower 32 bits together
	 * before mixing it in.
	 */
	public long ctime;				// 创建时间(时间戳)
	public String weixinOpenId;		// 微信OpenID
	public String weixinUnionId;	// 微信UnionID
	/**
	 * Read with optLong, so an absent key yields 0, and hashed with the same 32-bit fold used for
	 * ctime.
	 */
	public long currentTimeStamp;	// 当前时间戳
	public String aliUserId;		// 支付宝用户ID
	/**
	 * Second of the two boolean flags; it takes part in equals, hashCode and both JSON directions,
	 * just like bindWeixinFlag.
	 */
	public boolean bindAliFlag;		// 是否绑定支付宝
	/**
	 * An int read with optInt, so an absent key yields 0; it is added straight into the hash
	 * without any folding.
	 */
	public int mustangUserNum;		// 用户编号
	public String currentIp;		// 当前IP地址
	public String currentCity;		// 当前所在城市
	
	/**
	 * Returns null for null input; otherwise it fills a fresh instance field by field. The opt*
	 * lookups never throw for an absent key: optString gives the empty string, optBoolean gives
	 * false, and optInt and optLong give 0. A missing key therefore looks the same as one holding
	 * that default. Both the null return and the normal return pass through the timing finally.
	 */
	public static UserInfo parseFromJson(JSONObject in) {
		// The start time is taken before the null check, so even the early null return is
		// measured.
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			if (in == null) {
				return null;
			}
			// Always a new object, so the caller owns it; the input JSONObject is only read and
			// never changed.
			UserInfo out = new UserInfo();
			// Each key comes from its own ResourceDescriber call, one per field, in declaration
			// order. A string field that toJsonString left out because it was null comes back here
			// as the empty string, not as null.
			out.userId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.bindWeixinFlag = in.optBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.weixinName = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.headImgUrl = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.winningIdea = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.userName = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.accessToken = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.deviceId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.prdId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.phoneNumber = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			// optInt also accepts a numeric string stored under the key; anything it cannot
			// convert gives 0.
			out.sex = in.optInt(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			// optLong works like optInt above, but keeps the full 64-bit range needed for
			// timestamps.
			out.ctime = in.optLong(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.weixinOpenId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.weixinUnionId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.currentTimeStamp = in.optLong(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.aliUserId = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.bindAliFlag = in.optBoolean(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.mustangUserNum = in.optInt(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.currentIp = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			out.currentCity = in.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
			return out;
		} finally {
			// Runs on every exit path, including an exception thrown from a getter call, so each
			// call is measured exactly once.
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Uses identity as a short cut, and a null or foreign argument fails instanceof and gives
	 * false. Otherwise it compares the six primitive fields first and then the fourteen string
	 * fields, stopping at the first difference. Fields are read through the getters, so each
	 * comparison also runs through a getter's timing wrapper. Strings use a null-safe rule: two
	 * nulls match, but null and the empty string do not.
	 */
	@Override
	public boolean equals(Object obj) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		// the last two checks and the final result use a limit one millisecond higher
		long methodLimit = 1793199086709L;
		try {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof UserInfo)) {
				return false;
			}
			// The cast cannot fail, because the instanceof test above has already rejected every
			// other type.
			UserInfo userInfo = (UserInfo) obj;
			long methodStartTime4 = System.currentTimeMillis();
			long methodComm4 = System.currentTimeMillis() - methodStartTime4;
			if (methodComm4 > 1793199086710L) {
				TimingLogger.logIfSlow(methodComm4, "", System.out);
			}
			// Primitives are checked before the strings; they cannot be null, and a mismatch here
			// skips all the string work.
			if (isBindWeixinFlag() != userInfo.isBindWeixinFlag()) {
				return false;
			}
			if (getSex() != userInfo.getSex()) {
				return false;
			}
			if (getCtime() != userInfo.getCtime()) {
				return false;
			}
			if (getCurrentTimeStamp() != userInfo.getCurrentTimeStamp()) {
				return false;
			}
			if (isBindAliFlag() != userInfo.isBindAliFlag()) {
				return false;
			}
			if (getMustangUserNum() != userInfo.getMustangUserNum()) {
				return false;
			}
			String this$userId = getUserId();
			String other$userId = userInfo.getUserId();
			// Worked cases: this null and other null gives no return, so the next field is
			// checked. This "a" and other null makes "a".equals(null) false, the negation true,
			// and the result false. This null and other "a" takes the right branch, where other is
			// non-null, so the result is false.
			if (this$userId != null ? !this$userId.equals(other$userId) : other$userId != null) {
				return false;
			}
			String this$weixinName = getWeixinName();
			String other$weixinName = userInfo.getWeixinName();
			if (this$weixinName != null ? !this$weixinName.equals(other$weixinName) : other$weixinName != null) {
				return false;
			}
			String this$headImgUrl = getHeadImgUrl();
			String other$headImgUrl = userInfo.getHeadImgUrl();
			if (this$headImgUrl != null ? !this$headImgUrl.equals(other$headImgUrl) : other$headImgUrl != null) {
				return false;
			}
			String this$winningIdea = getWinningIdea();
			String other$winningIdea = userInfo.getWinningIdea();
			if (this$winningIdea != null ? !this$winningIdea.equals(other$winningIdea) : other$winningIdea != null) {
				return false;
			}
			String this$userName = getUserName();
			String other$userName = userInfo.getUserName();
			if (this$userName != null ? !this$userName.equals(other$userName) : other$userName != null) {
				return false;
			}
			String this$accessToken = getAccessToken();
			String other$accessToken = userInfo.getAccessToken();
			if (this$accessToken != null ? !this$accessToken.equals(other$accessToken) : other$accessToken != null) {
				return false;
			}
			String this$deviceId = getDeviceId();
			String other$deviceId = userInfo.getDeviceId();
			if (this$deviceId != null ? !this$deviceId.equals(other$deviceId) : other$deviceId != null) {
				return false;
			}
			String this$prdId = getPrdId();
			String other$prdId = userInfo.getPrdId();
			if (this$prdId != null ? !this$prdId.equals(other$prdId) : other$prdId != null) {
				return false;
			}
			String this$phoneNumber = getPhoneNumber();
			String other$phoneNumber = userInfo.getPhoneNumber();
			if (this$phoneNumber != null ? !this$phoneNumber.equals(other$phoneNumber) : other$phoneNumber != null) {
				return false;
			}
			String this$weixinOpenId = getWeixinOpenId();
			String other$weixinOpenId = userInfo.getWeixinOpenId();
			if (this$weixinOpenId != null ? !this$weixinOpenId.equals(other$weixinOpenId) : other$weixinOpenId != null) {
				return false;
			}
			String this$weixinUnionId = getWeixinUnionId();
			String other$weixinUnionId = userInfo.getWeixinUnionId();
			if (this$weixinUnionId != null ? !this$weixinUnionId.equals(other$weixinUnionId) : other$weixinUnionId != null) {
				return false;
			}
			String this$aliUserId = getAliUserId();
			String other$aliUserId = userInfo.getAliUserId();
			if (this$aliUserId != null ? !this$aliUserId.equals(other$aliUserId) : other$aliUserId != null) {
				return false;
			}
			methodLimit = 1793199086710L;
			String this$currentIp = getCurrentIp();
			String other$currentIp = userInfo.getCurrentIp();
			if (this$currentIp != null ? !this$currentIp.equals(other$currentIp) : other$currentIp != null) {
				return false;
			}
			String this$currentCity = getCurrentCity();
			String other$currentCity = userInfo.getCurrentCity();
			if (this$currentCity != null ? !this$currentCity.equals(other$currentCity) : other$currentCity != null) {
				return false;
			}

			// Reached only when all twenty fields matched.
			return true;
		} finally {
			// The elapsed time covers whichever return fired; the limit compared against depends
			// on whether the currentIp check was reached.
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > methodLimit) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Every getter returns its field unchanged inside the same timing wrapper. equals, hashCode
	 * and toString read fields through these getters, while parseFromJson and toJsonString use the
	 * fields directly.
	 */
	public String getAccessToken() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.accessToken;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getAliUserId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.aliUserId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Returns the raw long as stored; hashCode folds this value into 32 bits.
	 */
	public long getCtime() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.ctime;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getCurrentCity() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.currentCity;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getCurrentIp() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.currentIp;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Like getCtime, this is a raw long that hashCode folds before mixing.
	 */
	public long getCurrentTimeStamp() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.currentTimeStamp;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getDeviceId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.deviceId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getHeadImgUrl() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.headImgUrl;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * The int is returned as stored; 0 can mean either unset or a parsed value of zero.
	 */
	public int getMustangUserNum() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.mustangUserNum;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getPhoneNumber() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.phoneNumber;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getPrdId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.prdId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * The int is returned as stored, with no mapping to named values here.
	 */
	public int getSex() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.sex;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getUserId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.userId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getUserName() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.userName;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getWeixinName() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.weixinName;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getWeixinOpenId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.weixinOpenId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getWeixinUnionId() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.weixinUnionId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public String getWinningIdea() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.winningIdea;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * A multiply-by-59 accumulator over the same twenty fields that equals compares, in the same
	 * order, so equal objects always produce equal hashes. Changing the field set in one method
	 * without the other breaks that contract.
	 */
	@Override
	public int hashCode() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			// Seed of 1. Worked start with bindWeixinFlag true and sex 1: 1*59+79 = 138, then
			// 138*59+1 = 8143.
			int result = 1;
			// Booleans map to two distinct constants, so true and false change the hash
			// differently.
			result = result * 59 + (isBindWeixinFlag() ? 79 : 97);
			result = result * 59 + getSex();
			long $ctime = getCtime();
			// The unsigned shift moves the high half down, and XOR merges it with the low half
			// before the cast. For ctime = 0x1_0000_0002: shifting gives 1, XOR gives
			// 0x1_0000_0003, and the int cast keeps 3.
			result = result * 59 + (int) ($ctime >>> 32 ^ $ctime);
			long $currentTimeStamp = getCurrentTimeStamp();
			result = result * 59 + (int) ($currentTimeStamp >>> 32 ^ $currentTimeStamp);
			result = result * 59 + (isBindAliFlag() ? 79 : 97);
			result = result * 59 + getMustangUserNum();
			String $userId = getUserId();
			// A null string contributes 43, so nulls still move the hash; the empty string
			// contributes its own hashCode of 0 instead.
			result = result * 59 + ($userId == null ? 43 : $userId.hashCode());
			String $weixinName = getWeixinName();
			result = result * 59 + ($weixinName == null ? 43 : $weixinName.hashCode());
			String $headImgUrl = getHeadImgUrl();
			result = result * 59 + ($headImgUrl == null ? 43 : $headImgUrl.hashCode());
			String $winningIdea = getWinningIdea();
			result = result * 59 + ($winningIdea == null ? 43 : $winningIdea.hashCode());
			String $userName = getUserName();
			result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
			String $accessToken = getAccessToken();
			result = result * 59 + ($accessToken == null ? 43 : $accessToken.hashCode());
			String $deviceId = getDeviceId();
			result = result * 59 + ($deviceId == null ? 43 : $deviceId.hashCode());
			String $prdId = getPrdId();
			result = result * 59 + ($prdId == null ? 43 : $prdId.hashCode());
			String $phoneNumber = getPhoneNumber();
			result = result * 59 + ($phoneNumber == null ? 43 : $phoneNumber.hashCode());
			String $weixinOpenId = getWeixinOpenId();
			result = result * 59 + ($weixinOpenId == null ? 43 : $weixinOpenId.hashCode());
			String $weixinUnionId = getWeixinUnionId();
			result = result * 59 + ($weixinUnionId == null ? 43 : $weixinUnionId.hashCode());
			String $aliUserId = getAliUserId();
			result = result * 59 + ($aliUserId == null ? 43 : $aliUserId.hashCode());
			String $currentIp = getCurrentIp();
			result = result * 59 + ($currentIp == null ? 43 : $currentIp.hashCode());
			String $currentCity = getCurrentCity();
			result = result * 59 + ($currentCity == null ? 43 : $currentCity.hashCode());
			// Intermediate products overflow and wrap silently as int arithmetic, so the result
			// may be negative.
			return result;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			// This compares against a limit one higher than most getters and setters use.
			if (methodComm > 1793199086710L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * One of the two boolean reads used by equals, hashCode and toString.
	 */
	public boolean isBindAliFlag() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.bindAliFlag;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public boolean isBindWeixinFlag() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			return this.bindWeixinFlag;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Every setter stores its argument as given, with no null or range check, inside the timing
	 * wrapper. A field changed through a setter or directly changes the equals and hashCode
	 * results, so an instance must not be modified while it is a key in a hash-based collection.
	 */
	public void setAccessToken(String accessToken) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.accessToken = accessToken;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setAliUserId(String aliUserId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.aliUserId = aliUserId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setBindAliFlag(boolean bindAliFlag) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.bindAliFlag = bindAliFlag;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setBindWeixinFlag(boolean bindWeixinFlag) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.bindWeixinFlag = bindWeixinFlag;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Any long is accepted, including negative values; no conversion between time units is
	 * applied.
	 */
	public void setCtime(long ctime) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.ctime = ctime;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setCurrentCity(String currentCity) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.currentCity = currentCity;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setCurrentIp(String currentIp) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.currentIp = currentIp;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setCurrentTimeStamp(long currentTimeStamp) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.currentTimeStamp = currentTimeStamp;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setDeviceId(String deviceId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.deviceId = deviceId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setHeadImgUrl(String headImgUrl) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.headImgUrl = headImgUrl;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Any int is accepted; nothing here keeps the value unique among instances.
	 */
	public void setMustangUserNum(int mustangUserNum) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.mustangUserNum = mustangUserNum;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setPhoneNumber(String phoneNumber) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.phoneNumber = phoneNumber;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setPrdId(String prdId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.prdId = prdId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Any int is stored; no validation narrows it to particular codes.
	 */
	public void setSex(int sex) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.sex = sex;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setUserId(String userId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.userId = userId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setUserName(String userName) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.userName = userName;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setWeixinName(String weixinName) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.weixinName = weixinName;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setWeixinOpenId(String weixinOpenId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.weixinOpenId = weixinOpenId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setWeixinUnionId(String weixinUnionId) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.weixinUnionId = weixinUnionId;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	public void setWinningIdea(String winningIdea) {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			this.winningIdea = winningIdea;
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Writes all twenty fields into a new JSONObject under runtime-derived keys and returns its
	 * text. With org.json, putting a null value removes the key, so null string fields are absent
	 * from the output. Any exception raised while building is printed and turns into a null
	 * result, so callers must handle null.
	 */
	public String toJsonString() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			// A fresh object on each call, so repeated calls never share or accumulate state.
			JSONObject json = new JSONObject();
			try {
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.userId);
				// Primitive fields are autoboxed by put; booleans and numbers come out as JSON
				// literals, not strings.
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.bindWeixinFlag);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.weixinName);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.headImgUrl);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.winningIdea);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.userName);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.accessToken);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.deviceId);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.prdId);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.phoneNumber);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.sex);
				// Longs are written as whole numbers, so parseFromJson's optLong reads them back
				// without any loss.
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.ctime);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.weixinOpenId);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.weixinUnionId);
				
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.currentTimeStamp);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.aliUserId);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.bindAliFlag);
				
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.mustangUserNum);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.currentIp);
				json.put(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {}), this.currentCity);
				// Serializes in compact form, without indentation.
				return json.toString();
			} catch (Exception e) {
				// The stack trace goes to standard error. Then the method returns null instead of
				// throwing, and the outer finally still records the time.
				e.printStackTrace();
				return null;
			}
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			if (methodComm > 1793199086709L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}

	/**
	 * Builds a chain of label and value pairs: each of the twenty labels from ResourceDescriber is
	 * followed by one field read through its getter, in declaration order. StringBuilder.append
	 * writes a null string as the text "null". The finished builder goes to
	 * TimingLogger.buildString with two empty byte arrays, and whatever that call returns is the
	 * result.
	 */
	@Override
	public String toString() {
		long methodStartTime = System.currentTimeMillis();
		long methodComm = 0;
		try {
			// Booleans, ints and longs are appended in their decimal or true/false text form by
			// the matching StringBuilder.append overloads.
			StringBuilder builder = new StringBuilder().append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getUserId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(isBindWeixinFlag()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getWeixinName()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getHeadImgUrl()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getWinningIdea()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getUserName()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getAccessToken()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getDeviceId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getPrdId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getPhoneNumber()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getSex()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getCtime()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getWeixinOpenId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getWeixinUnionId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getCurrentTimeStamp()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getAliUserId()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(isBindAliFlag()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getMustangUserNum()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getCurrentIp()).append(StringDecoder.ResourceDescriber(new byte[] {}, new byte[] {})).append(getCurrentCity());
			return TimingLogger.buildString(new byte[] {}, new byte[] {}, builder);
		} finally {
			methodComm = System.currentTimeMillis() - methodStartTime;
			// As in hashCode, the limit here is one higher than most getters and setters use.
			if (methodComm > 1793199086710L) {
				TimingLogger.logIfSlow(methodComm, "", System.out);
			}
		}
	}
}
