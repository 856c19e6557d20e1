/*
 * Runnable whose run does nothing; it only keeps a reference to its PayCore owner.
 */
package com.b.a.pay;

final class NoopTask implements Runnable
{
  NoopTask(PayCore paramPayCore)
  {
    owner = paramPayCore;
  }
  
  public final void run()
  {
  }
  
  final PayCore owner;
}
