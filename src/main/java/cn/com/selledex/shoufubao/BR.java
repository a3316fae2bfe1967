/*
 * Data binding id holder. Only _all is defined, with value 0.
 */
package cn.com.selledex.shoufubao;

public class BR {
  public static final int _all = 0;
}
