/*
 * Holds a product id plus extra and maxPrice strings, which default to empty and "9999999".
 */
package com.b.a.pay;

public final class PayInfo
{
  public String productId = "";
  public String extra = "";
  public String maxPrice = "9999999";
  
  public PayInfo(String productId) {
	this.productId = productId;
}
}
