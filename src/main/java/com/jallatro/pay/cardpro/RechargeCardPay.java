/*
 * Talks to the card server through three requests: a one-off status query, a periodic status query
 * on a Timer, and a status update. Each builds a query-string request and runs it off the calling
 * thread. request POSTs such a string as a form body, and queryStatus splits the reply into a
 * status and an amount. One shared instance is kept.
 */
package com.jallatro.pay.cardpro;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.Timer;

public class RechargeCardPay
{
  private static RechargeCardPay action = null;
  /**
   * The periodic query first runs 20 s after it is scheduled and then every 10 s.
   */
  private long period = 10000L; 
  private long delay = 20000L;
  int MAX_TIMES_PERIOD = 600000;
  private String QUERY_URL = System.getProperty("card.server", "http://203.0.113.10") + "/card_pay/QueryChargeCard.jsp";
  private String UPDATE_URL = System.getProperty("card.server", "http://203.0.113.10") + "/card_pay/updateChargeCard.jsp";
  public static RechargeCardPay getInstance()
  {
    if (action == null) {
      action = new RechargeCardPay();
    }
    return action;
  }

  /**
   * Any text that cannot be parsed, including null or "", becomes 0, so a failed parse and a real
   * 0 look alike.
   */
  final int  parseInt(String st){
    int result = 0;
    try{
      result = Integer.parseInt(st);
    } catch(Exception e){
      result = 0;
    }
    return result;
  }

  /** POSTs to a card server URL with its query as the form body, so card data stays out of URLs;
   *  the answer's text, "" when there is none */
  final String request(StringBuffer url)
  {
    HttpClient client = new DefaultHttpClient();
    // Both connecting and reading give up after 10 s, and failures return "" rather than throwing.
    client.getParams().setParameter("http.connection.timeout", 10000);
    client.getParams().setParameter("http.socket.timeout", 10000);
    try {
      // For example, "x.jsp?cardno=&ordernum=7" posts to "x.jsp" with the body
      // "cardno=&ordernum=7"; a URL without "?" posts an empty body.
      String[] parts = url.toString().split("\\?", 2);
      HttpPost post = new HttpPost(parts[0]);
      StringEntity form = new StringEntity(parts.length > 1 ? parts[1] : "");
      form.setContentType("application/x-www-form-urlencoded");
      post.setEntity(form);
      HttpEntity entity = client.execute(post).getEntity();
      return entity == null ? "" : EntityUtils.toString(entity).trim();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    } finally {
      // Each call makes its own client and shuts its connections down, whatever the outcome.
      client.getConnectionManager().shutdown();
    }
  }

  /** asks the card server for an order's state: "status,money" -> {status, money} */
  final int[] queryStatus(StringBuffer url)
  {
    // An empty reply splits into one empty part and gives {0, 0}, while "1,500" gives {1, 500}.
    String[] answer = request(url).split(",");
    return new int[] { parseInt(answer[0]), answer.length > 1 ? parseInt(answer[1]) : 0 };
  }
  public void queryRCStatusNoHeartBeat(final String cardNo, final String ordernum, final RechargeCardPayBack callback)
  {
    StringBuffer reqSB = new StringBuffer(this.QUERY_URL);
    reqSB.append("?cardno=" + cardNo);
    reqSB.append("&ordernum=" + ordernum);
    // This query carries no password, so the whole URL is printed.
    System.out.println(reqSB.toString());

    Runnable runnable = new QueryStatusRunnable(this,reqSB, callback);
    Thread thread = new Thread(runnable);
    thread.start();
  }
  public void queryRechargeCardStatus(final String money, final String cardNo, final String cardPwd, final String ordernum, final RechargeCardPayBack callback)
  {
    StringBuffer reqSB = new StringBuffer(this.QUERY_URL);
    reqSB.append("?money=" + money);
    reqSB.append("&cardno=" + cardNo);
    reqSB.append("&cardpwd=" + cardPwd);
    reqSB.append("&ordernum=" + ordernum);
    // the card password is masked in the log
    System.out.println(reqSB.toString().replaceAll("cardpwd=[^&]*", "cardpwd=***"));
    Timer timer = new Timer();
    // The Timer is handed to the task along with the URL and the callback.
    timer.schedule(new QueryStatusTimerTask(this, reqSB, timer,callback), this.delay, this.period);
  }

  public void updateRechargeCardStatus(final int money, final String cardNo, final String cardPwd, final String ordernum, final String imei)
  {
    StringBuffer reqSB = new StringBuffer(this.UPDATE_URL);
    reqSB.append("?money=" + money);
    reqSB.append("&cardno=" + cardNo);
    reqSB.append("&cardpwd=" + cardPwd);
    reqSB.append("&ordernum=" + ordernum);
    reqSB.append("&imei=" + imei);
    // the card password is masked in the log
    System.out.println(reqSB.toString().replaceAll("cardpwd=[^&]*", "cardpwd=***"));
    Runnable runnable = new UpdateStatusRunnable(this,reqSB);
    Thread thread = new Thread(runnable);
    thread.start();
  }
}
