/*
 * Holds a notification's title, body text, icon, response type with its parameter string, and an
 * int pass-through value as a plain mutable bean with no validation; each getter returns what its
 * setter last stored, or null or 0 if it was never set.
 */
package com.melvirex.message;

public class MessageContent {
	
	private String title;
	private String content;

	private String icon;

	/**
	 * responseType and responseParams are stored side by side but nothing here checks that they
	 * agree with each other.
	 */
	private int responseType;
	private String responseParams;
	
	private int passThrough; 
	
	public String getContent() {
		return content;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public int getPassThrough() {
		return passThrough;
	}
	
	public String getResponseParams() {
		return responseParams;
	}
	
	public int getResponseType() {
		return responseType;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public void setPassThrough(int passThrough) {
		this.passThrough = passThrough;
	}
	
	public void setResponseParams(String responseParams) {
		this.responseParams = responseParams;
	}
	
	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
}
