/*
 * Models one push message as a Parcelable: server id, display text, send time, read, handled and
 * selected flags, a response type with raw JSON params, and several type and category ints.
 * handleBeanData fills two derived fields, responseParamsBean from responseParams and month from
 * sendTime, so call it after those are set. Neither copyMessageInfo nor the parcel carries the
 * derived fields, so copies and unparcelled instances need handleBeanData again. writeToParcel and
 * the private Parcel constructor must list the fields in the same order.
 */
package com.melvirex.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.StringAppender;
import unnamed.StringDecoder;

public class PushMessage implements Parcelable {
	/**
	 * The hex literal sets only the int sign bit, so the value equals Integer.MIN_VALUE,
	 * -2147483648.
	 */
	public static final int USERID_FOR_ALL = 0x80000000; 
	
	/**
	 * Local row id; MessageStore builds its update and delete where clauses from this value, not
	 * from serverId.
	 */
	private long id;
	private String serverId;

	private String icon;
	private String title;
	private String content;

	private long sendTime;
	private boolean mHasRead;
	
	private int showType; 
	private int notifyType; 
	
	private int responseType;
	private String responseParams;
	/**
	 * Filled only by handleBeanData or its setter, and not copied or parcelled.
	 */
	private ResponseParams responseParamsBean;
	
	private boolean mHasHandle; 
	private boolean mIsSelect;
	/**
	 * Display label that formatMonth derives from sendTime.
	 */
	private String month; 
	
	private int userId; 
	private int pushType; 
	private int mNotifyCategory; 
	private String mExpireTime; 
	private int passThrough; 
	private int clientStat; 
	
	private String redirectUrl;	
	
	public PushMessage() {}
	
	/**
	 * A null argument is ignored. Every field is copied except month and responseParamsBean, which
	 * keep this object's earlier values.
	 */
	public void copyMessageInfo(PushMessage info) {
		if (info == null) return;
		id = info.getId();
		serverId = info.getServerId();
		icon = info.getIcon();
		title = info.getTitle();
		content = info.getContent();
		sendTime = info.getSendTime();
		mHasRead = info.hasRead();
		showType = info.getShowType();
		notifyType = info.getNotifyType();
		responseType = info.getResponseType();
		responseParams = info.getResponseParams();
		mHasHandle = info.hasHandle();
		userId = info.getUserId();
		pushType = info.getPushType();
		mIsSelect = info.isSelect();
	  mNotifyCategory = info.getNotifyCategory();
	  mExpireTime = info.getExpireTime();
	  passThrough = info.getPassThrough();
	  clientStat = info.getClientStat();
	  redirectUrl = info.getRedirectUrl();
	}
	
	
	/**
	 * Formats sendTime and the current time with a first decoded pattern. If both give the same
	 * text, sendTime is reformatted with a second pattern and a decoded suffix is appended;
	 * otherwise a third pattern is used. All patterns use the default locale and time zone, and
	 * sendTime is read as epoch milliseconds.
	 */
	public void formatMonth() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String sendTime = dateFormat.format(new Date(this.sendTime));
		String nowTime = dateFormat.format(new Date());
		if (sendTime.equals(nowTime)) {
			dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// SimpleDateFormat.format(Object) accepts a Number and treats it as epoch
			// milliseconds, so the boxed Long formats like a Date.
			StringBuilder builder = new StringBuilder().append(dateFormat.format(Long.valueOf(this.sendTime)));
			month = StringAppender.appendDecoded(new byte[]{}, new byte[]{}, builder);
		} else {
			dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
			month = dateFormat.format(Long.valueOf(this.sendTime));
		}
	}

	/**
	 * When responseParams is empty, the bean keeps its previous value. Malformed JSON throws from
	 * fastjson before formatMonth runs, so month is then left unchanged.
	 */
	public void handleBeanData() {
		if (!TextUtils.isEmpty(responseParams)) {
			responseParamsBean = JSON.parseObject(responseParams, ResponseParams.class);
		}
		formatMonth();
	}
	
	public boolean hasHandle() {
		return mHasHandle;
	}
	
	public boolean hasRead() {
		return mHasRead;
	}

	public boolean isSelect() {
		return mIsSelect;
	}

	public int getClientStat() {
		return clientStat;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getExpireTime() {
		return mExpireTime;
	}
	public String getIcon() {
		return icon;
	}
	public long getId() {
		return id;
	}
	public String getMonth() {
		return month;
	}
	public int getNotifyCategory() {
		return mNotifyCategory;
	}
	public int getNotifyType() {
		return notifyType;
	}
	
	public int getPassThrough() {
		return passThrough;
	}
	public int getPushType() {
		return pushType;
	}
	
	public String getRedirectUrl() {
		return redirectUrl;
	}

	public String getResponseParams() {
		return responseParams;
	}
	public ResponseParams getResponseParamsBean() {
		return responseParamsBean;
	}
	public int getResponseType() {
		return responseType;
	}
	public long getSendTime() {
		return sendTime;
	}
	
	public String getServerId() {
		return serverId;
	}
	public int getShowType() {
		return showType;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getUserId() {
		return userId;
	}
	public void setClientStat(int clientStat) {
		this.clientStat = clientStat;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setExpireTime(String expireTime) {
		mExpireTime = expireTime;
	}
	public void setHasHandle(boolean hasHandle) {
		mHasHandle = hasHandle;
	}

	public void setHasRead(boolean hasRead) {
		mHasRead = hasRead;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIsSelect(boolean isSelect) {
		this.mIsSelect = isSelect;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setNotifyCategory(int notifyCategory) {
		mNotifyCategory = notifyCategory;
	}
	public void setNotifyType(int notifyType) {
		this.notifyType = notifyType;
	}
	public void setPassThrough(int passThrough) {
		this.passThrough = passThrough;
	}
	public void setPushType(int pushType) {
		this.pushType = pushType;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
	public void setResponseParams(String responseParams) {
		this.responseParams = responseParams;
	}
	public void setResponseParamsBean(ResponseParams responseParamsBean) {
		this.responseParamsBean = responseParamsBean;
	}
	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	
	/**
	 * Joins userId, title, content, notifyType and responseParams with decoded separators; null
	 * fields print as "null".
	 */
	@Override
	public String toString() {
		return StringDecoder.decode(new byte[]{}, new byte[]{}) + userId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + content + StringDecoder.decode(new byte[]{}, new byte[]{}) + notifyType + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseParams;
	}
	
	@Override
	public int describeContents() {
		// 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as ints 1 or 0, and the constructor below reads them back in
		// exactly this order.
		dest.writeLong(id);
		dest.writeString(serverId);
		dest.writeString(icon);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeLong(sendTime);
		dest.writeInt(mHasRead ? 1 : 0);
		dest.writeInt(showType);
		dest.writeInt(notifyType);
		dest.writeInt(responseType);
		dest.writeString(responseParams);
		dest.writeInt(mHasHandle ? 1 : 0);
		dest.writeInt(mIsSelect ? 1 : 0);
		dest.writeInt(userId);
		dest.writeInt(pushType);
		dest.writeInt(mNotifyCategory);
		dest.writeString(mExpireTime);
		dest.writeInt(passThrough);
		dest.writeInt(clientStat);
		dest.writeString(redirectUrl);
	}
	
	/**
	 * The Parcelable framework uses this static field to rebuild instances and arrays.
	 */
	public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
		@Override
		public PushMessage createFromParcel(Parcel source) {
			return new PushMessage(source);
		}

		@Override
		public PushMessage[] newArray(int size) {
			return new PushMessage[size];
		}
	};
	
	/**
	 * Reads the fields in writeToParcel's order; a boolean is true only when its int is exactly 1.
	 */
	private PushMessage(Parcel in) {
		id = in.readLong();
		serverId = in.readString();
		icon = in.readString();
		title = in.readString();
		content = in.readString();
		sendTime = in.readLong();
		mHasRead = (in.readInt() == 1);
		showType = in.readInt();
		notifyType = in.readInt();
		responseType = in.readInt();
		responseParams = in.readString();
		mHasHandle = (in.readInt() == 1);
		mIsSelect = (in.readInt() == 1);
		userId = in.readInt();
		pushType = in.readInt();
		mNotifyCategory = in.readInt();
		mExpireTime = in.readString();
		passThrough = in.readInt();
		clientStat = in.readInt();
		redirectUrl = in.readString();
	}
}
