package net.zdsoft.weixinserver.enums;

/**
 * Stand-in for the chat server's message types: the one the app sends here.
 */
public enum MsgType {
	IMAGE(2);

	private final int value;

	MsgType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
