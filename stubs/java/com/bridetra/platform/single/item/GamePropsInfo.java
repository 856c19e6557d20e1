/* Stand-in for the bridetra DK SDK's item that the pay center sells. */
package com.bridetra.platform.single.item;

public class GamePropsInfo {
	public final String id, price, title, desc;
	public String thirdPay;

	public GamePropsInfo(String id, String price, String title, String desc) {
		this.id = id;
		this.price = price;
		this.title = title;
		this.desc = desc;
	}

	public void setThirdPay(String thirdPay) {
		this.thirdPay = thirdPay;
	}
}
