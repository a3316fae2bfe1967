package cn.com.selledex.shoufubao.model;

/**
 * An answer of the server carrying a result of type T (ILoginService).
 */
public class BaseResp<T> {
}
